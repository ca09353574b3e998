// Stand-in for Firebase Crashlytics internals (settings) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package settings;

import app.codec.BigEndianCodec;

import org.json.JSONObject;

/** Version 3 of the settings JSON: taken as it is. */
public class SettingsTransformV3 implements SettingsTransform {
    @Override
    public AppSettings buildFromJson(BigEndianCodec clock, JSONObject json) {
        return new AppSettings(json);
    }
}
