// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package com.bumptech.glide.manager;

import snapshot.ChildKey;
import snapshot.IndexedNode;

/** A cached node of a view: a tells whether it is fully known, c is the node. */
public final class a_2 {
    public final Object c;
    public final boolean a;
    public final boolean filtered;

    public a_2(IndexedNode node, boolean fullyInitialized, boolean filtered) {
        this.c = node;
        this.a = fullyInitialized;
        this.filtered = filtered;
    }

    /** Whether the child is known: all children are when the node is fully known. */
    public boolean a(ChildKey key) {
        return (a && !filtered) || !((IndexedNode) c).node.getImmediateChild(key).isEmpty();
    }
}
