package app.util;

import android.content.Context;

import app.callbacks.BaseActivity;
import app.prefs.FeatureFlags;

import com.bravofen.audit.data.res.release.UpdateType;

public final class UpdateChecker {
    /**
     * Returns true only for the two in-app types and NORMAL_MANDATORY. A missing key or any other
     * type returns false. An unknown name makes valueOf throw.
     */
    public static boolean checkForUpdate(BaseActivity activity) {
        boolean showUpdatePopup = false;
        if (FeatureFlags.getString("UPDATE_TYPE") != null) {
            UpdateType updateType = UpdateType.valueOf(FeatureFlags.getString("UPDATE_TYPE"));
            if (updateType.equals(UpdateType.INN_APP_OPTIONAL)
                    || updateType.equals(UpdateType.INN_APP_MANDATORY)
                    || updateType.equals(UpdateType.NORMAL_MANDATORY)) {
                showUpdatePopup = true;
                // Every shown type except INN_APP_OPTIONAL is mandatory.
                UpdateManager.mandatory =
                        !updateType.equals(UpdateType.INN_APP_OPTIONAL);
                z5.b_2 manager = UpdateManager.manager;
                if (manager == null) {
                    Context applicationContext = activity.getApplicationContext();
                    z5.g_2 component;
                    // Lazily builds the shared update component once
                    synchronized (z5.d_2.class) {
                        if (z5.d_2.a == null) {
                            Context appContext = applicationContext.getApplicationContext();
                            Context context = appContext != null ? appContext : applicationContext;
                            l4.k_2 module = new l4.k_2();
                            module.a = context;
                            z5.d_2.a = new z5.g_2(module);
                        }
                        component = z5.d_2.a;
                    }
                    UpdateManager.manager = (z5.b_2) component.a.zza();
                } else {
                    manager.e(UpdateManager.listener);
                }
                // Each call binds a new UpdateListener to the current activity.
                UpdateManager.listener = new UpdateListener(activity);
                UpdateManager.manager.a(UpdateManager.listener);
            }
        }
        return showUpdatePopup;
    }

    /**
     * UPDATE_TYPE must be set, because valueOf throws on null or unknown names. The class-name
     * match means renaming BootActivity changes the result.
     */
    public static boolean shouldPromptOptionalUpdate(BaseActivity activity) {
        UpdateType updateType = UpdateType.valueOf(FeatureFlags.getString("UPDATE_TYPE"));
        return !activity.getClass().getSimpleName().equals("BootActivity")
                && updateType.equals(UpdateType.INN_APP_OPTIONAL);
    }
}
