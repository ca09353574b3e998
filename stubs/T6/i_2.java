// Stand-in for Firebase Firestore (util.Logger) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package T6;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    /** Whether debug messages are logged. */
    public static boolean c() {
        return Log.isLoggable("Firestore", Log.DEBUG);
    }

    /** Debug message. */
    public static void a(String tag, String message, Object... args) {
        if (c()) {
            Log.d("Firestore", tag + ": " + String.format(message, args));
        }
    }

    /** Warning. */
    public static void d(String tag, String message, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(message, args));
    }
}
