/*
 * Stand-in for Firebase Firestore internals (remote.AbstractStream) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.remote;

import app.async.TaskQueue;

public class BaseStream {
    public static final long idleTimeout = 60_000L;

    public final TaskQueue queue;
    public final TaskQueue.TimerKind idleTimerId;
    public final Backoff backoff = new Backoff();
    public StreamState state = StreamState.Initial;
    public TaskQueue.ScheduledTask idleTimer;
    public int closeCount;
    public Object lastMessage;

    public BaseStream(TaskQueue queue, TaskQueue.TimerKind idleTimerId) {
        this.queue = queue;
        this.idleTimerId = idleTimerId;
    }

    /** Closes an open stream that stayed idle until its timer fired. */
    public void handleIdleCloseTimer() {
        idleTimer = null;
        if (state == StreamState.Open || state == StreamState.Healthy) {
            close(StreamState.Initial);
        }
    }

    /** Ends the stream in finalState; callbacks made before this no longer run. */
    public void close(StreamState finalState) {
        closeCount++;
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        state = finalState;
    }

    /** Delay before the next reconnect; reset() starts over from none. */
    public static class Backoff {
        public long currentDelayMs;

        public void reset() {
            currentDelayMs = 0;
        }
    }

    public static class StreamCallback {
        public final BaseStream outer;
        /** Runs this callback's work only while the stream has not been closed since. */
        public final CloseGuardedRunner a;

        public StreamCallback(BaseStream outer) {
            this.outer = outer;
            this.a = new CloseGuardedRunner(outer);
        }

        public void onNext(Object message) {
            outer.lastMessage = message;
        }

        public void onClose(Object status) {
            outer.close(StreamState.Error);
        }
    }

    public static class CloseGuardedRunner {
        private final BaseStream stream;
        private final int closeCount;

        public CloseGuardedRunner(BaseStream stream) {
            this.stream = stream;
            this.closeCount = stream.closeCount;
        }

        /** Runs task unless the stream was closed after this runner was made. */
        public void a(Runnable task) {
            if (stream.closeCount == closeCount) {
                task.run();
            }
        }
    }
}
