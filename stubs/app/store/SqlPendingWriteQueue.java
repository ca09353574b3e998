/*
 * Stand-in for Firebase Firestore internals (local.SQLiteMutationQueue) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import app.mutation.MutationGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SqlPendingWriteQueue implements PendingWriteQueue {
    private final List<MutationGroup> batches = new ArrayList<>();

    @Override
    public synchronized List<MutationGroup> getAllBatches() {
        return Collections.unmodifiableList(new ArrayList<>(batches));
    }
}
