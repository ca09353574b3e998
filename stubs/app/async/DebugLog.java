/*
 * Stand-in for Firebase Firestore internals (util.Logger) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.async;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String format, Object... args) {
        if (Log.isLoggable("Firestore", Log.DEBUG)) {
            Log.d("Firestore", tag + ": " + String.format(format, args));
        }
    }
}
