// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Writes one batch of mutations to the local store and reports the documents it changed.
package M6;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class m_2 implements Supplier<Object> {
    private final O6.j_2 store;
    private final Set<P6.i_2> keys;
    private final List<Q6.f_2> mutations;
    private final N5.l_2 localWriteTime;

    public m_2(O6.j_2 store, Set keys, List mutations, N5.l_2 localWriteTime) {
        this.store = store;
        this.keys = keys;
        this.mutations = mutations;
        this.localWriteTime = localWriteTime;
    }

    @Override
    public Object get() {
        int batchId = store.batches.size() + 1;
        store.batches.put(batchId, new ArrayList<>(mutations));
        q6.c_2 changes = new q6.c_2();
        for (Q6.f_2 mutation : mutations) {
            store.f.c.overlays.put(mutation.a, new Q6.j_2(mutation));
        }
        for (P6.i_2 key : keys) {
            changes.put(key, store.f.get(key));
        }
        return new O6.f_2(batchId, changes);
    }
}
