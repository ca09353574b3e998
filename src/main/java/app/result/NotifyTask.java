/*
 * Delivers one state change to one subscriber on the executor that runs it, choosing the callback
 * from flags captured when the task was scheduled.
 */
package app.result;

public final class NotifyTask implements Runnable {
    public final BaseDataSource dataSource;
    public final boolean failed;
    public final DataSubscriber subscriber;
    public final boolean cancelled;

    public NotifyTask(BaseDataSource dataSource, boolean failed, DataSubscriber subscriber, boolean cancelled) {
        this.dataSource = dataSource;
        this.failed = failed;
        this.subscriber = subscriber;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        boolean failed = this.failed;
        BaseDataSource dataSource = this.dataSource;
        DataSubscriber dataSubscriber = this.subscriber;
        // Failure takes precedence over cancellation; with neither flag set, onNewResult lets the
        // subscriber read the current result and progress itself.
        if (failed) {
            dataSubscriber.onFailure(dataSource);
        } else if (this.cancelled) {
            // Cancellation is not forwarded; the subscriber is only checked for null
            dataSubscriber.getClass();
        } else {
            dataSubscriber.onNewResult(dataSource);
        }
    }
}
