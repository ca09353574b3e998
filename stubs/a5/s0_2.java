// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package a5;

import android.util.Log;

/** The measurement runtime as far as logging goes: zzj() gives its log with one stream per level. */
public class s0_2 {
    public static final class Logs {
        public final b0_2 n = new b0_2(Log.ERROR);
        public final b0_2 o = new b0_2(Log.ERROR);
        public final b0_2 p = new b0_2(Log.ERROR);
        public final b0_2 q = new b0_2(Log.WARN);
        public final b0_2 r = new b0_2(Log.WARN);
        public final b0_2 s = new b0_2(Log.WARN);
        public final b0_2 t = new b0_2(Log.INFO);
        public final b0_2 u = new b0_2(Log.DEBUG);
        public final b0_2 v = new b0_2(Log.VERBOSE);
    }

    private final Logs logs = new Logs();

    public Logs zzj() {
        return logs;
    }
}
