/*
 * Passes data source events to a ResultSubscriber's controller, with that subscriber's id and
 * immediate flag, and closes the source once it is done. Subclasses must be ResultSubscriber
 * instances or the casts throw ClassCastException.
 */
package app.result;

import app.subscriber.ResultSubscriber;

public abstract class AbstractDataSubscriber<T> implements DataSubscriber<T> {

    public AbstractDataSubscriber() {
    }

    @Override
    public final void onFailure(DataSource<T> dataSource) {
        try {
            ResultSubscriber callback = (ResultSubscriber) this;
            Throwable throwable = dataSource.getFailure();
            callback.controller.onFailureInternal(callback.id, dataSource, throwable, true);
        } finally {
            // Failure is final, so the source is closed even if the controller throws.
            dataSource.close();
        }
    }

    @Override
    public final void onNewResult(DataSource<T> dataSource) {
        // Sampled before delivery, so closing depends on the state at entry and an unfinished
        // source stays open for later results.
        boolean isFinished = dataSource.isFinished();
        try {
            ResultSubscriber callbacks = (ResultSubscriber) this;
            boolean finished = dataSource.isFinished();
            float progress = dataSource.getProgress();
            T result = dataSource.getResult();
            if (result != null) {
                callbacks.controller.onNewResultInternal(callbacks.id, dataSource, result, progress, finished, callbacks.immediate, false);
            } else if (finished) {
                NullPointerException ex = new NullPointerException();
                callbacks.controller.onFailureInternal(callbacks.id, dataSource, ex, true);
            }
        } finally {
            if (isFinished) {
                dataSource.close();
            }
        }
    }

}
