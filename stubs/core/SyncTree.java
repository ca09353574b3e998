// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import com.google.firebase.database.DatabaseError;

import java.util.List;

/** The views of the tree the client listens to. */
public final class SyncTree {
    /** Told when a listen fails; gives the events to raise for it. */
    public interface ErrorListener {
        List<?> handleError(DatabaseError error);
    }
}
