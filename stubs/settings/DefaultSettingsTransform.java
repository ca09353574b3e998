// Stand-in for Firebase Crashlytics internals (settings) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package settings;

import app.codec.BigEndianCodec;

import org.json.JSONObject;

/** An unknown settings version: its content is ignored and the defaults (empty settings) are used. */
public class DefaultSettingsTransform implements SettingsTransform {
    @Override
    public AppSettings buildFromJson(BigEndianCodec clock, JSONObject json) {
        return new AppSettings(new JSONObject());
    }
}
