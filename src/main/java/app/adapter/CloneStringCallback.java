package app.adapter;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import app.audit.callbacks.AuditClickListener;
import app.util.DialogHelper;

import okhttp3.Response;

import va.b_2;
import va.d_2;
import va.u_2;

/**
 * Handles the result of a clone request whose body is a String. Action 4 on the confirm dialog
 * tells it apart from the UUID variant.
 */
public final class CloneStringCallback implements d_2<ApiResponse<String>> {
    public final AuditExpandableAdapter2 adapter;
    public final AuditCloneDTO dto;

    public CloneStringCallback(AuditExpandableAdapter2 adapter, AuditCloneDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void c(b_2<ApiResponse<String>> call, Throwable t) {
        adapter.host.activity.hideLoading();
        DialogHelper.showWarningMessage(adapter.host.activity,
                adapter.host.getString(R.string.warning_msg, t.getMessage()));
    }

    @Override
    public void j(b_2<ApiResponse<String>> call,
                  u_2<ApiResponse<String>> listener) {
        Response response = listener.a;
        adapter.host.activity.hideLoading();
        // Success needs both status 201 and response.c(). Any other result falls through to the
        // status checks below.
        if (response.c == 201) {
            if (response.c()) {
                DialogHelper.showConfirmDialog(adapter.host.activity, R.string.audit_cloned,
                        new AuditClickListener(4, this, dto));
                return;
            }
        }
        int status = response.c;
        // A 401 gets the credentials dialog; every other status is shown inside the clone-failed
        // message.
        if (status == 401) {
            DialogHelper.showWarningDialog(adapter.host.activity, R.string.credentials_scheck);
        } else {
            DialogHelper.showWarningMessage(adapter.host.activity,
                    adapter.host.getString(R.string.audit_finding_clone_failed, status));
        }
    }
}
