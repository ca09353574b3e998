// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package a5;

import android.util.Log;

/** One log level of the measurement log: messages with up to three arguments go to the platform log. */
public class b0_2 {
    public final int priority;

    public b0_2(int priority) {
        this.priority = priority;
    }

    public void a(String format) {
        Log.println(priority, "FA", format);
    }

    public void b(String format, Object arg) {
        Log.println(priority, "FA", format + ": " + arg);
    }

    public void c(String format, Object arg1, Object arg2) {
        Log.println(priority, "FA", format + ": " + arg1 + ", " + arg2);
    }

    public void d(String format, Object arg1, Object arg2, Object arg3) {
        Log.println(priority, "FA", format + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }

    /** Whether messages of the given platform log priority are shown. */
    public boolean D(int level) {
        return Log.isLoggable("FA", level);
    }
}
