/*
 * Stand-in for Firebase Firestore internals (local.LruGarbageCollector) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import app.async.TaskQueue;

public class GarbageCollector {
    public static final long regularDelay = 5 * 60_000L;

    /** Documents a collection may keep; the oldest beyond it are removed. */
    public final int maxDocuments;

    public GarbageCollector(int maxDocuments) {
        this.maxDocuments = maxDocuments;
    }

    public GcResult collect(LocalStorage localStore) {
        int removed = localStore.documentCache.trimTo(maxDocuments);
        return new GcResult(removed);
    }

    public static class GcResult {
        public final int documentsRemoved;

        public GcResult(int documentsRemoved) {
            this.documentsRemoved = documentsRemoved;
        }
    }

    public static class GcScheduler {
        public final GarbageCollector outer;
        public final LocalStorage localStore;
        public final TaskQueue queue;
        public boolean hasRun;

        public GcScheduler(GarbageCollector outer, LocalStorage localStore, TaskQueue queue) {
            this.outer = outer;
            this.localStore = localStore;
            this.queue = queue;
        }
    }
}
