/*
 * Stand-in for Firebase Firestore internals (local.IndexBackfiller) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.store;

import app.async.TaskQueue;

public class BackfillService {
    public static final long regularDelay = 60_000L;

    public final Persistence persistence;

    public BackfillService(Persistence persistence) {
        this.persistence = persistence;
    }

    public static class BackfillScheduler {
        public final BackfillService outer;
        public final TaskQueue queue;

        public BackfillScheduler(BackfillService outer, TaskQueue queue) {
            this.outer = outer;
            this.queue = queue;
        }
    }
}
