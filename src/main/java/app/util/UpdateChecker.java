/*
 * Reads the stored UPDATE_TYPE and prepares the shared in-app update client kept in IntentUtils.
 * checkForUpdate sets the update mode, creates the client once, and swaps in a ResultErrorHandler
 * bound to the given activity. It returns whether an update popup should show.
 * shouldPromptOptionalUpdate then tells whether that popup is the optional kind shown outside
 * BootActivity.
 */
package app.util;

import android.content.Context;

import app.callbacks.BaseActivity;
import app.prefs.FeatureFlags;

import com.bravofen.audit.data.res.release.UpdateType;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;

public final class UpdateChecker {
    public static boolean checkForUpdate(BaseActivity activity) {
        boolean showUpdatePopup = false;
        if (FeatureFlags.getString("UPDATE_TYPE") != null) {
            // valueOf throws IllegalArgumentException when the stored text names no UpdateType
            // constant.
            UpdateType updateType = UpdateType.valueOf(FeatureFlags.getString("UPDATE_TYPE"));
            if (updateType.equals(UpdateType.INN_APP_OPTIONAL)
                    || updateType.equals(UpdateType.INN_APP_MANDATORY)
                    || updateType.equals(UpdateType.NORMAL_MANDATORY)) {
                showUpdatePopup = true;
                // Only the optional in-app type uses a flexible update; both mandatory types use
                // an immediate one.
                IntentUtils.mode =
                        !updateType.equals(UpdateType.INN_APP_OPTIONAL) ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                AppUpdateManager manager = IntentUtils.client;
                if (manager == null) {
                    Context applicationContext = activity.getApplicationContext();
                    IntentUtils.client = AppUpdateManagerFactory.create(applicationContext);
                } else {
                    // The earlier listener is unregistered before the new one is added, so a
                    // single handler stays registered.
                    manager.unregisterListener(IntentUtils.errorHandler);
                }
                // Each call binds a new listener to the current activity.
                IntentUtils.errorHandler = new ResultErrorHandler(activity);
                IntentUtils.client.registerListener(IntentUtils.errorHandler);
            }
        }
        return showUpdatePopup;
    }

    public static boolean shouldPromptOptionalUpdate(BaseActivity activity) {
        // Expects UPDATE_TYPE to be stored; valueOf throws on null or on text that names no
        // constant.
        UpdateType updateType = UpdateType.valueOf(FeatureFlags.getString("UPDATE_TYPE"));
        return !activity.getClass().getSimpleName().equals("BootActivity")
                && updateType.equals(UpdateType.INN_APP_OPTIONAL);
    }
}
