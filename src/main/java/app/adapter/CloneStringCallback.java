/*
 * Retrofit callback for a clone request whose body is ApiResponse<String>. Each outcome first
 * hides the host's loading indicator and then shows one dialog. On success the confirm dialog gets
 * an AuditClickListener tagged 4 that carries this callback and the clone DTO.
 */
package app.adapter;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.audit.callbacks.AuditClickListener;
import app.util.DialogHelper;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class CloneStringCallback implements Callback<ApiResponse<String>> {
    public final AuditExpandableAdapter2 adapter;
    public final AuditCloneDTO dto;

    public CloneStringCallback(AuditExpandableAdapter2 adapter, AuditCloneDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        adapter.host.activity.hideLoading();
        // Network or processing failures show the throwable's message inside the warning_msg text.
        DialogHelper.showWarningMessage(adapter.host.activity,
                adapter.host.getString(R.string.warning_msg, t.getMessage()));
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call,
                  retrofit2.Response<ApiResponse<String>> listener) {
        Response response = listener.raw();
        adapter.host.activity.hideLoading();
        // Success needs both status 201 and response.isSuccessful(). Any other result falls through to the
        // status checks below.
        if (response.code() == 201) {
            if (response.isSuccessful()) {
                DialogHelper.showConfirmDialog(adapter.host.activity, R.string.audit_cloned,
                        new AuditClickListener(4, this, dto));
                return;
            }
        }
        // OkHttp counts 200–299 as successful, so any 201 passes the inner test. A 200 lands here
        // and is reported as a clone failure with its code, and only 401 gets the credentials
        // dialog.
        int status = response.code();
        if (status == 401) {
            DialogHelper.showWarningDialog(adapter.host.activity, R.string.credentials_scheck);
        } else {
            DialogHelper.showWarningMessage(adapter.host.activity,
                    adapter.host.getString(R.string.audit_finding_clone_failed, status));
        }
    }
}
