// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package snapshot;

import java.util.TreeMap;

/** The node without value or children. */
public final class EmptyNode extends Node {
    public static final EmptyNode instance = new EmptyNode();

    private EmptyNode() {
        super(null, new TreeMap<>());
    }
}
