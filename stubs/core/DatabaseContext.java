// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import android.util.Log;

/** The settings of one database client: where its events are raised and its loggers. */
public final class DatabaseContext {
    /** A tagged logger. */
    public static final class Logger {
        public final String component;

        public Logger(String component) {
            this.component = component;
        }

        public void debug(String message) {
            Log.d("Persistence", component + ": " + message);
        }
    }

    public final EventSink.Raiser eventTarget = new EventSink.Raiser();

    public Logger getLogger(String component) {
        return new Logger(component);
    }
}
