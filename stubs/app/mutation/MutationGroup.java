/*
 * Stand-in for Firebase Firestore internals (model.mutation.MutationBatch) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.mutation;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class MutationGroup {
    public final int batchId;
    private final Set<String> keys;

    public MutationGroup(int batchId, Set<String> keys) {
        this.batchId = batchId;
        this.keys = new LinkedHashSet<>(keys);
    }

    public Set<String> getKeys() {
        return Collections.unmodifiableSet(keys);
    }
}
