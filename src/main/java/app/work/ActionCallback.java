package app.work;

/**
 * Told of a batch of work: when it starts, the list of its results when all of it succeeded, or
 * the first failure.
 */
public interface ActionCallback {
    void onStart();

    void onSuccess(Object result);

    void onFailure(Exception e);
}
