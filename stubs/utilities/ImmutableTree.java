// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package utilities;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import core.Path;
import snapshot.ChildKey;

/** A tree with an optional value at each location. */
public final class ImmutableTree {
    public final Object value;
    public final Map<ChildKey, ImmutableTree> children;

    public static final ImmutableTree EMPTY = new ImmutableTree(null, Collections.emptyMap());

    public ImmutableTree(Object value, Map<ChildKey, ImmutableTree> children) {
        this.value = value;
        this.children = Collections.unmodifiableMap(new TreeMap<>(children));
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public ImmutableTree subtree(Path path) {
        ImmutableTree tree = this;
        for (ChildKey key : path.keys) {
            tree = tree.children.get(key);
            if (tree == null) {
                return EMPTY;
            }
        }
        return tree;
    }

}
