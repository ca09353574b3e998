// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package snapshot;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import core.Path;

/**
 * An immutable tree node: a leaf holds a value, any other node its children by key. A node with no
 * children and no value is empty.
 */
public class Node implements Iterable<NamedNode> {
    private final Object leafValue;
    private final SortedMap<ChildKey, Node> children;

    protected Node(Object leafValue, SortedMap<ChildKey, Node> children) {
        this.leafValue = leafValue;
        this.children = children;
    }


    public boolean isLeaf() {
        return leafValue != null;
    }

    public boolean isEmpty() {
        return leafValue == null && children.isEmpty();
    }

    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child != null ? child : EmptyNode.instance;
    }

    public Node getChild(Path path) {
        Node node = this;
        for (ChildKey key : path.keys) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    /** A copy with the child replaced; an empty child removes it. */
    public Node updateImmediateChild(ChildKey key, Node child) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(isLeaf() ? Collections.emptyMap() : children);
        if (child == null || child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? EmptyNode.instance : new Node(null, copy);
    }


    /** The plain value: the leaf value, a map of the children's values, or null when empty. */
    public Object getValue(boolean exportFormat) {
        if (isLeaf()) {
            return leafValue;
        }
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<ChildKey, Node> e : children.entrySet()) {
            map.put(e.getKey().key, e.getValue().getValue(exportFormat));
        }
        return map;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        Iterator<Map.Entry<ChildKey, Node>> it = children.entrySet().iterator();
        return new Iterator<NamedNode>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public NamedNode next() {
                Map.Entry<ChildKey, Node> e = it.next();
                return new NamedNode(e.getKey(), e.getValue());
            }
        };
    }
}
