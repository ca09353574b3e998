package app.graphql;

/**
 * Supplies a future on each call.
 */
public interface FutureSupplier {

    Object get();
}
