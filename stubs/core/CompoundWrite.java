// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import java.util.Map;

import snapshot.ChildKey;
import snapshot.Node;
import utilities.ImmutableTree;

/** Pending overwrites at locations of the tree, applied over a node in place of what they cover. */
public final class CompoundWrite {
    public final ImmutableTree tree;

    public CompoundWrite(ImmutableTree tree) {
        this.tree = tree;
    }


    /** The node written at path or above it, or null when the location is not fully written. */
    public Node getCompleteNode(Path path) {
        ImmutableTree t = tree;
        Path rest = path;
        while (t != null) {
            if (t.value != null) {
                return ((Node) t.value).getChild(rest);
            }
            if (rest.isEmpty()) {
                return null;
            }
            t = t.children.get(rest.keys.get(0));
            rest = rest.popFront();
        }
        return null;
    }

    public CompoundWrite childWrite(Path path) {
        Node complete = getCompleteNode(path);
        if (complete != null) {
            return new CompoundWrite(new ImmutableTree(complete, java.util.Collections.emptyMap()));
        }
        return new CompoundWrite(tree.subtree(path));
    }

    public Node apply(Node node) {
        return apply(tree, node);
    }

    private static Node apply(ImmutableTree t, Node node) {
        if (t.value != null) {
            return (Node) t.value;
        }
        Node result = node;
        for (Map.Entry<ChildKey, ImmutableTree> e : t.children.entrySet()) {
            result = result.updateImmediateChild(e.getKey(), apply(e.getValue(), result.getImmediateChild(e.getKey())));
        }
        return result;
    }
}
