package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravofen.audit.config.AppConfig;

import app.security.EncryptedPrefs;

/**
 * The app's stored settings in the application's shared preferences; credentials, tokens and ids
 * (the string values) are kept encrypted in {@link #encryptedPrefs}.
 */
public final class FeatureFlags {
    public static final SharedPreferences preferences =
            AppConfig.instance.getSharedPreferences("bravofen_audit", Context.MODE_PRIVATE);
    public static final EncryptedPrefs encryptedPrefs = new EncryptedPrefs(
            AppConfig.instance.getSharedPreferences("bravofen_audit_secure", Context.MODE_PRIVATE), preferences);

    private FeatureFlags() {
    }

    /** A stored credential (FB_EMAIL, FB_PASSWORD ...), or null when none was stored. */
    public static String getCredential(String key) {
        return encryptedPrefs.getString(key);
    }

    /** A stored value (AUTH_TOKEN, AUTH_REFRESH_TOKEN ...), or null when none was stored. */
    public static String getString(String key) {
        return encryptedPrefs.getString(key);
    }

    /** A null value removes the key. */
    public static void putString(String key, String value) {
        encryptedPrefs.putString(key, value);
    }

    public static void remove(String key) {
        encryptedPrefs.remove(key);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** A plain (not encrypted) value, such as the JSON of an offline media record under its id. */
    public static void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
