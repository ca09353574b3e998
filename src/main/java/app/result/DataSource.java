package app.result;

import java.util.Map;
import java.util.concurrent.AbstractExecutorService;

/**
 * Asynchronous result with progress, failure and subscription. close releases the held result.
 */
public interface DataSource<T> {

    // Returns if the DataSource has finished with success or failure
    public abstract boolean isFinished();

    // Returns the failure cause
    public abstract Throwable getFailure();

    // Returns the current progress of the data source
    public abstract float getProgress();

    // Returns the result
    public abstract T getResult();

    /**
     * In BaseDataSource these are set only by setFailure and are null before that.
     */
    public abstract Map<String, Object> getExtras();

    // Returns if the DataSource currently has a result which can be retrieved by getResult
    public abstract boolean hasResult();

    // Releases resources
    public abstract boolean close();

    // Registers a subscriber that is notified of state changes on the given executor
    public abstract void subscribe(DataSubscriber dataSubscriber, AbstractExecutorService executorService);
}
