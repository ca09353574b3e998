// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package snapshot;

/** A child node together with its key. */
public final class NamedNode {
    public final ChildKey name;
    public final Node node;

    public NamedNode(ChildKey name, Node node) {
        this.name = name;
        this.node = node;
    }
}
