// Stand-in for Fresco internals (AbstractDraweeController's data subscriber) that the copied class
// app.result.AbstractDataSubscriber names; not app logic.
package app.subscriber;

import app.result.AbstractDataSubscriber;
import app.result.DataSource;

public class ResultSubscriber<T> extends AbstractDataSubscriber<T> {
    public final Controller controller;
    public final String id;
    public final boolean immediate;

    public ResultSubscriber(Controller controller, String id, boolean immediate) {
        this.controller = controller;
        this.id = id;
        this.immediate = immediate;
    }

    @Override
    public void onCancellation(DataSource<T> dataSource) {
    }

    /** Receives the results for the controller's current request id. */
    public interface Controller {
        void onFailureInternal(String id, DataSource dataSource, Throwable throwable, boolean isFinished);

        void onNewResultInternal(String id, DataSource dataSource, Object image, float progress,
                                 boolean isFinished, boolean wasImmediate, boolean deliverTempResult);
    }
}
