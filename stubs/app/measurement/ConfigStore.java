// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.measurement;

import android.util.Log;

/** Holds the log channels; warning writes to the warning level. */
public final class ConfigStore {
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
