// Stand-in for Google datatransport internals (the injected-value provider) that the merged classes
// transport.backend.ProviderFactory and app.media.MultiHandler name; not app logic.
package transport.inject;

/** Gives a value on request. */
public interface ObjectSupplier {
    Object get();
}
