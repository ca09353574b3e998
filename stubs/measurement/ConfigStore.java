// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged classes
// app.audit.signin.MultiCallback and app.common.CallbackHolder name; not app logic.
package measurement;

import android.util.Log;

/** The service's logger: holds the log channels; warning writes to the warning level. */
public class ConfigStore {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            Log.println(priority, "FA", message + ": " + arg);
        }
    }

    public final Channel warning = new Channel(Log.WARN);
}
