package app.util;

import app.callbacks.BaseActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * client must be set before either dispatch method runs. The kind passed to both handlers selects
 * their behaviour.
 */
public  final  class IntentUtils {
    public static ResultErrorHandler errorHandler;
    public static int mode;
    public static AppUpdateManager client;
    public static final int REQUEST_CODE_UPDATE = 1001;

    public static void dispatchPrimary(BaseActivity ft) {
        client.getAppUpdateInfo().addOnSuccessListener(new SuccessHandler(ft,0)).addOnFailureListener(new FailureLogger(0));
    }

    public static void dispatchSecondary(BaseActivity ft) {
        client.getAppUpdateInfo().addOnSuccessListener(new SuccessHandler(ft,1)).addOnFailureListener(new FailureLogger(1));
    }
}
