// Stand-in for Firebase Crashlytics internals (settings) that the merged classes
// app.audit.signin.MultiCallback and app.common.CallbackHolder name; not app logic.
package settings;

import org.json.JSONObject;

/** Settings read from a settings JSON document. */
public class AppSettings {
    public final JSONObject json;

    public AppSettings(JSONObject json) {
        this.json = json;
    }
}
