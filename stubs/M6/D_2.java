// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// The sync engine: local writes, the user's write callbacks and the views they change.
package M6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class D_2 {
    public final O6.j_2 a_5;
    /** Write callbacks by user, then by batch id. */
    public final HashMap<Object, Object> i = new HashMap<>();
    /** The current user. */
    public Object l;
    public final WritePipeline b = new WritePipeline();
    /** The documents changed by local writes, in order. */
    public final List<q6.c_2> changesSeen = new ArrayList<>();
    private final String callbackName;

    public D_2(O6.j_2 localStore, Object user, String callbackName) {
        this.a_5 = localStore;
        this.l = user;
        this.callbackName = callbackName;
    }

    /** Fails unless the engine has a callback to report to. */
    public void a(String method) {
        if (callbackName == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    public void b(q6.c_2 changes, Object remoteEvent) {
        changesSeen.add(changes);
    }

    public static class WritePipeline {
        public int fills;

        public void b() {
            fills++;
        }
    }
}
