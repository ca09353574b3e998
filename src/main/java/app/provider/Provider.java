package app.provider;

import java.util.concurrent.Callable;

/**
 * Runs a piece of work away from the caller and reports its result to whoever the provider was
 * made for.
 */
public interface Provider {
    void submit(Callable<?> work);
}
