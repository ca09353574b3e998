/*
 * Install-state listener that acts only when IntentUtils.mode is 0 and the install status is 11.
 * In that case it shows on the host the same two-button dialog as SuccessHandler kind 0, with a
 * DismissListener of kind 6. All other states are ignored.
 */
package app.util;

import com.bravofen.audit.R;

import app.audit.filter.DismissListener;
import app.callbacks.BaseActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class ResultErrorHandler implements InstallStateUpdatedListener {

    public final BaseActivity host;

    public ResultErrorHandler(BaseActivity activity) {
        this.host = activity;
    }

    @Override
    public void onStateUpdate(InstallState error) {
        if(IntentUtils.mode == 0 && error.installStatus() == 11){
            DialogHelper.showTwoButtonDialog(host, 2131689472, R.string.location_permission_required_header,R.string.location_permission_required_msg_none, new DismissListener(6),null);
        }
    }
}
