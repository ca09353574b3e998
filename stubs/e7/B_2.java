// Stand-in for Firebase Messaging internals that the merged class app.audit.ui.AuditTask names; not app logic.
// RequestDeduplicator: one token request per key at a time.
package e7;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class B_2 {
    /** Requests in flight, by key. */
    public final Map<String, Task> b = new HashMap<>();
}
