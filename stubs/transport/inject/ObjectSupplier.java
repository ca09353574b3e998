// Stand-in for Google datatransport internals (the injected-value provider) that the merged class
// transport.backend.ProviderFactory names; not app logic.
package transport.inject;

/** Gives a value on request. */
public interface ObjectSupplier {
    Object get();
}
