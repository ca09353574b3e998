// Stand-in for Firebase components internals that the merged class app.media.MultiHandler names; not app logic.
package components;

/** Builds a component. */
public interface Factory {
    Object create();
}
