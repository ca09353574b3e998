package app.function;

/**
 * Maps a result to the value handed on.
 */
public interface ResultCallback {

    Object apply(Object result);
}
