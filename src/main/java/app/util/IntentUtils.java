/*
 * Static holder for the in-app update client and mode, plus navigation back to the menu. The two
 * dispatch methods query client.getAppUpdateInfo() and differ only in the kind given to
 * SuccessHandler and FailureLogger: 0 checks for the status-11 dialog, and 1 may start the update
 * flow. client must be assigned before either is called.
 */
package app.util;

import android.content.Intent;

import app.callbacks.BaseActivity;
import com.bravofen.audit.activity.MenuActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

public  final  class IntentUtils {
    public static ResultErrorHandler errorHandler;
    /**
     * Read by SuccessHandler and ResultErrorHandler. A value of 0 enables the status-11 dialog,
     * and the value is passed as the update type to AppUpdateOptions and startUpdateFlowForResult.
     */
    public static int mode;
    public static AppUpdateManager client;
    public static final int REQUEST_CODE_UPDATE = 1001;

    public static void dispatchPrimary(BaseActivity ft) {
        client.getAppUpdateInfo().addOnSuccessListener(new SuccessHandler(ft,0)).addOnFailureListener(new FailureLogger(0));
    }

    /** Returns to the menu screen already on the back stack (or a new one) and closes this one. */
    public static void navigateToHome(BaseActivity activity) {
        Intent intent = new Intent(activity, MenuActivity.class);
        // CLEAR_TOP with SINGLE_TOP hands the intent to an existing MenuActivity through
        // onNewIntent instead of recreating it, and removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void dispatchSecondary(BaseActivity ft) {
        client.getAppUpdateInfo().addOnSuccessListener(new SuccessHandler(ft,1)).addOnFailureListener(new FailureLogger(1));
    }
}
