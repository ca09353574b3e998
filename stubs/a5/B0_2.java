// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package a5;

import android.util.Log;

/** The measurement runtime's settings: b is the app's own log tag setting, o its log. */
public class B0_2 {
    public String b;
    public b0_2 o = new b0_2(Log.DEBUG);

    /** Checks that the log is there before it is used. */
    public static void d(b0_2 log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
