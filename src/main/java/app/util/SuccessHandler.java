/*
 * Success listener for getAppUpdateInfo() whose kind chooses the action. Kind 0 shows the
 * status-11 dialog while IntentUtils.mode is 0. Any other kind starts the update flow with
 * IntentUtils.client, in IntentUtils.mode and with REQUEST_CODE_UPDATE, in two cases: when
 * availability is 2 and that mode is allowed, or when availability is 3.
 */
package app.util;

import com.bravofen.audit.R;
import com.google.android.gms.tasks.OnSuccessListener;

import app.audit.filter.DismissListener;
import app.callbacks.BaseActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class SuccessHandler implements OnSuccessListener {

   public final BaseActivity host;

   public final int kind;

    public SuccessHandler(BaseActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        switch(kind){
            case 0:

                AppUpdateInfo error = (AppUpdateInfo)obj;

                if(IntentUtils.mode == 0 && error.installStatus() == 11){
                    DialogHelper.showTwoButtonDialog(host, 2131689472, R.string.location_permission_required_header,R.string.location_permission_required_msg_none, new DismissListener(6),null);
                }

                break;
            default:
                AppUpdateInfo error1 = (AppUpdateInfo)obj;
                // Example: availability 2 with the mode not allowed falls to the else branch, and
                // since 2 is not 3, nothing starts.
                if((error1.updateAvailability() == 2) && error1.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(IntentUtils.mode))){
                    try {
                        // A failure to start the flow is caught here, so no update screen appears.
                        IntentUtils.client.startUpdateFlowForResult(error1, IntentUtils.mode, host, IntentUtils.REQUEST_CODE_UPDATE);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }else{
                    // Availability 3 starts the flow without the isUpdateTypeAllowed check, using
                    // the same mode and request code.
                    if(error1.updateAvailability() == 3) {
                        try {
                            IntentUtils.client.startUpdateFlowForResult(error1, IntentUtils.mode, host, IntentUtils.REQUEST_CODE_UPDATE);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
                break;
        }
    }
}
