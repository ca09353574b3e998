// Stand-in for Firebase components internals that the merged class app.media.MultiHandler names; not app logic.
package factory;

/** A component that is a ready instance. */
public final class InstanceFactory {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }
}
