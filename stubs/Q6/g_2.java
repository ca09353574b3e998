// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// MutationBatch: mutations written together under one batch id.
package Q6;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class g_2 {
    public final int a;
    public final List<f_2> d;

    public g_2(int batchId, List<f_2> mutations) {
        this.a = batchId;
        this.d = mutations;
    }

    /** The keys of the documents the batch changes. */
    public Set<P6.i_2> b() {
        Set<P6.i_2> keys = new TreeSet<>();
        for (f_2 mutation : d) {
            keys.add(mutation.a);
        }
        return keys;
    }
}
