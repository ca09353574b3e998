// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package snapshot;

/** A node as a view caches it. */
public final class IndexedNode {
    public final Node node;

    public IndexedNode(Node node) {
        this.node = node;
    }
}
