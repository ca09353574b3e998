/*
 * Stand-in for Firebase Firestore internals (util.AsyncQueue) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic. One worker thread runs the delayed tasks.
 */
package app.async;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    public enum TimerKind {
        INDEX_BACKFILL,
        GARBAGE_COLLECTION,
        WRITE_STREAM_IDLE,
        LISTEN_STREAM_IDLE,
        ONLINE_STATE_TIMEOUT
    }

    private volatile Thread queueThread;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskQueue");
        thread.setDaemon(true);
        queueThread = thread;
        return thread;
    });

    public ScheduledTask schedule(TimerKind kind, long delayMs, Runnable task) {
        ScheduledTask scheduled = new ScheduledTask(this, kind, task);
        scheduled.scheduledFuture = executor.schedule(scheduled::fire, delayMs, TimeUnit.MILLISECONDS);
        return scheduled;
    }

    public void verifyOnQueueThread() {
        if (Thread.currentThread() != queueThread) {
            throw new IllegalStateException("Not on the TaskQueue thread: " + Thread.currentThread().getName());
        }
    }

    public static class ScheduledTask {
        public final TaskQueue outer;
        public final TimerKind kind;
        public final Runnable task;
        public ScheduledFuture<?> scheduledFuture;

        ScheduledTask(TaskQueue outer, TimerKind kind, Runnable task) {
            this.outer = outer;
            this.kind = kind;
            this.task = task;
        }

        void fire() {
            outer.verifyOnQueueThread();
            if (scheduledFuture != null) {
                markDone();
                task.run();
            }
        }

        /**
         * Only clears the future here; Firestore's markDone also removes the task from the queue's
         * list of delayed tasks.
         */
        public void markDone() {
            scheduledFuture = null;
        }

        /**
         * This skips the queue-thread check that Firestore's cancel makes before cancelling.
         */
        public void cancel() {
            if (scheduledFuture != null) {
                scheduledFuture.cancel(false);
                markDone();
            }
        }
    }
}
