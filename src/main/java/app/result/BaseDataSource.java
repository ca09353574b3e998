/*
 * Holds the result or failure of one load and moves its status from IN_PROGRESS to SUCCESS or
 * FAILURE. Subscribers are notified on their own executors through NotifyTask. State fields are
 * read and written under the object lock, while subscribers sit in a concurrent queue and
 * callbacks run outside the lock. Closing before the status is final makes the source abandoned,
 * which subscribers receive as a cancellation.
 */
package app.result;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import app.state.ResultState;

public abstract class BaseDataSource<T> implements DataSource<T> {

    public Map<String, Object> extras;

    @Override
    public final Map<String, Object> getExtras() {
        return this.extras;
    }

    public enum Status {
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    public ResultState result = null;
    public Throwable failureCause = null;
    public float progress = 0;
    public boolean closed = false;
    public Status status = Status.IN_PROGRESS;
    /**
     * Subscribers registered while in progress, each paired with the executor its callback must
     * run on; emptied by close.
     */
    public final ConcurrentLinkedQueue<Pair<DataSubscriber<T>, Executor>> pendingSubscribers = new ConcurrentLinkedQueue<>();

    public BaseDataSource() {
    }

    @Override
    public synchronized T getResult() {
        return (T) this.result;
    }

    @Override
    public synchronized boolean hasResult() {
        return result != null;
    }

    @Override
    public boolean close() {
        ResultState localResult;
        // Only the first close wins; later calls return false.
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            localResult = result;
            result = null;
        }
        if (localResult != null) {
            // Released outside the lock so subclass cleanup does not hold up other callers.
            releaseResult((T) localResult);
        }
        // An unfinished source closed here counts as abandoned, so pending subscribers take the
        // cancellation path.
        if (!isFinished()) {
            notifySubscribers();
        }
        synchronized (this) {
            pendingSubscribers.clear();
        }
        return true;
    }

    @Override
    public final synchronized boolean isFinished() {
        return status != Status.IN_PROGRESS;
    }

    @Override
    public final synchronized Throwable getFailure() {
        return failureCause;
    }

    @Override
    public final synchronized float getProgress() {
        return progress;
    }

    @Override
    public final void subscribe(DataSubscriber dataSubscriber, AbstractExecutorService executor) {
        // Throws NullPointerException at once for a null executor.
        executor.getClass();
        boolean failed;
        boolean cancelled;
        synchronized (this) {
            if (closed) {
                return;
            }

            if (status == Status.IN_PROGRESS) {
                pendingSubscribers.add(Pair.create(dataSubscriber, executor));
            }

            // True when there is already something to report (a result, a final status or an
            // abandoned close), in which case the new subscriber is notified right away.
            failed = hasResult() || isFinished() || isAbandoned();
        }
        if (!failed) {
            return;
        }

        boolean f2 = isFailed();
        cancelled = isAbandoned();
        executor.execute(new NotifyTask(this, f2, dataSubscriber, cancelled));
    }

    public void releaseResult(T result) {
    }

    public final synchronized boolean isFailed() {
        return status == Status.FAILURE;
    }

    public final synchronized boolean isClosed() {
        return closed;
    }

    public final void notifySubscribers() {
        boolean failed = isFailed();
        boolean cancelled = isAbandoned();
        // Each pending subscriber gets one task on its executor; failed and cancelled are sampled
        // once before the loop.
        for (Pair<DataSubscriber<T>, Executor> pair : pendingSubscribers) {
            DataSubscriber<T> subscriber = pair.first;
            pair.second.execute(new NotifyTask(this, failed, subscriber, cancelled));
        }
    }

    public final boolean setFailure(Throwable throwable, Map<String, Object> map) {
        boolean set;
        synchronized (this) {
            // Only the first move out of IN_PROGRESS holds: a second setFailure, or one after
            // close, returns false and notifies nobody.
            if (closed || status != Status.IN_PROGRESS) {
                set = false;
            } else {
                status = Status.FAILURE;
                failureCause = throwable;
                extras = map;
                set = true;
            }
        }
        if (set) {
            notifySubscribers();
        }
        return set;
    }

    public final synchronized boolean isAbandoned() {
        // Abandoned means closed while the status is still IN_PROGRESS.
        return isClosed() && !isFinished();
    }

}
