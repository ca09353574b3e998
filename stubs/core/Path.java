// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import snapshot.ChildKey;

/** A location in the tree: the keys from the root down. */
public final class Path {
    public final List<ChildKey> keys;

    public Path(ChildKey... keys) {
        List<ChildKey> list = new ArrayList<>();
        Collections.addAll(list, keys);
        this.keys = Collections.unmodifiableList(list);
    }

    private Path(List<ChildKey> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public Path child(ChildKey key) {
        List<ChildKey> list = new ArrayList<>(keys);
        list.add(key);
        return new Path(list);
    }

    public Path append(Path other) {
        List<ChildKey> list = new ArrayList<>(keys);
        list.addAll(other.keys);
        return new Path(list);
    }

    public Path popFront() {
        return new Path(new ArrayList<>(keys.subList(1, keys.size())));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) {
            sb.append('/').append(key.key);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
