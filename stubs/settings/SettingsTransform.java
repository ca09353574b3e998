// Stand-in for Firebase Crashlytics internals (settings) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package settings;

import app.codec.BigEndianCodec;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds settings from one version of the settings JSON. */
public interface SettingsTransform {
    AppSettings buildFromJson(BigEndianCodec clock, JSONObject json) throws JSONException;
}
