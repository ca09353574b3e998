package app.adapter;

import android.content.DialogInterface;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.audit.AuditAssignDTO;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.util.DialogHelper;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles the result of assigning a task to an employee: on success the activities list is loaded
 * again once the user confirms, so the task shows under its new assignee.
 */
public final class AuditAssignCallback implements Callback<ApiResponse<String>> {
    public final AuditExpandableAdapter2 adapter;
    public final AuditAssignDTO dto;

    public AuditAssignCallback(AuditExpandableAdapter2 adapter, AuditAssignDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        adapter.host.activity.hideLoading();
        DialogHelper.showWarningMessage(adapter.host.activity,
                adapter.host.getString(R.string.warning_msg, t.getMessage()));
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call,
                  retrofit2.Response<ApiResponse<String>> listener) {
        Response response = listener.raw();
        adapter.host.activity.hideLoading();
        if (response.isSuccessful()) {
            DialogHelper.showConfirmDialog(adapter.host.activity, R.string.audit_assigned,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            adapter.host.fetchAudits(true);
                        }
                    });
        } else if (response.code() == 401) {
            DialogHelper.showWarningDialog(adapter.host.activity, R.string.credentials_scheck);
        } else {
            DialogHelper.showWarningMessage(adapter.host.activity,
                    adapter.host.getString(R.string.audit_assign_failed, response.code()));
        }
    }
}
