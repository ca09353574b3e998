/*
 * Retrofit callback for a clone request whose body is ApiResponse<UUID>. It follows the same steps
 * as the string variant: it hides the host's loading indicator, then shows a confirm dialog on a
 * successful 201, a credentials dialog on 401, or otherwise a failure message carrying the status
 * code. The confirm dialog's AuditClickListener is tagged 5 and carries this callback and the
 * clone DTO.
 */
package app.adapter;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.audit.callbacks.AuditClickListener;
import app.audit.tabs.ActivitiesTabFragment;
import app.util.DialogHelper;

import java.util.UUID;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class CloneUuidCallback implements Callback<ApiResponse<UUID>> {
    public final AuditExpandableAdapter2 adapter;
    public final AuditCloneDTO dto;

    public CloneUuidCallback(AuditExpandableAdapter2 adapter, AuditCloneDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public final void onFailure(Call<ApiResponse<UUID>> call, Throwable t) {
        AuditExpandableAdapter2 adapter = this.adapter;
        adapter.host.activity.hideLoading();
        // The throwable's message is passed as the argument of the warning_msg format string.
        DialogHelper.showWarningMessage(adapter.host.activity,
                adapter.host.getString(R.string.warning_msg, t.getMessage()));
    }

    @Override
    public final void onResponse(Call<ApiResponse<UUID>> call,
                        retrofit2.Response<ApiResponse<UUID>> listener) {
        Response response = listener.raw();
        AuditExpandableAdapter2 adapter = this.adapter;
        adapter.host.activity.hideLoading();
        // The status is read once, before the checks, and reused for the 401 test and the failure
        // text; for example, a 500 shows audit_finding_clone_failed with 500.
        int status = response.code();
        if (response.code() == 201) {
            // A 201 without response.isSuccessful() still counts as a failure and is reported with its
            // status.
            if (response.isSuccessful()) {
                DialogHelper.showConfirmDialog(adapter.host.activity,
                        R.string.audit_cloned, new AuditClickListener(5, this, dto));
                return;
            }
        }

        if (status == 401) {
            ActivitiesTabFragment host = adapter.host;
            DialogHelper.showWarningDialog(host.activity, R.string.credentials_scheck);
        } else {
            DialogHelper.showWarningMessage(adapter.host.activity, adapter.host.getString(R.string.audit_finding_clone_failed, status));
        }
    }
}
