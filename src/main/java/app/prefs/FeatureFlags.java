package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.audit.config.AppConfig;

/** The app's stored settings and credentials, in the application's shared preferences. */
public final class FeatureFlags {
    public static final SharedPreferences preferences =
            AppConfig.instance.getSharedPreferences("bravofen_audit", Context.MODE_PRIVATE);

    private FeatureFlags() {
    }

    /** A stored credential (FB_EMAIL, FB_PASSWORD ...), or null when none was stored. */
    public static String getCredential(String key) {
        return preferences.getString(key, null);
    }

    /** A stored value (AUTH_TOKEN, AUTH_REFRESH_TOKEN ...), or null when none was stored. */
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
