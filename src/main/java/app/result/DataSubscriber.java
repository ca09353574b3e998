package app.result;

/**
 * Callbacks run on the executor given to subscribe. NotifyTask never calls onCancellation.
 */
public interface DataSubscriber<T> {

    /**
     * Called when the data source has a new result or has finished loading.
     */
    void onNewResult(DataSource<T> dataSource);

    /**
     * Called when the data source failed.
     *
     * <p> The failure cause can be retrieved by calling dataSource.getFailure().
     */
    void onFailure(DataSource<T> dataSource);

    /**
     * Called when the data source has been cancelled.
     */
    void onCancellation(DataSource<T> dataSource);

}
