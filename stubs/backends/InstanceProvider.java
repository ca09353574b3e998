// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package backends;

/** Supplies an instance. */
public interface InstanceProvider {
    Object get();
}
