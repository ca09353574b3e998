// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import utilities.ImmutableTree;

/** The user's writes not yet acknowledged by the server; visibleWrites is what views see. */
public final class WriteTree {
    public CompoundWrite visibleWrites = new CompoundWrite(ImmutableTree.EMPTY);
}
