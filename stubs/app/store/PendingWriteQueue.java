/*
 * Stand-in for Firebase Firestore internals (local.MutationQueue) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import app.mutation.MutationGroup;

import java.util.List;

public interface PendingWriteQueue {
    List<MutationGroup> getAllBatches();
}
