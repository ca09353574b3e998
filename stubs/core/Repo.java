// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import android.util.Log;

import com.google.firebase.database.DatabaseError;

import java.util.LinkedHashMap;
import java.util.Map;

/** The client's view of one database: the writes it has sent and not seen finished yet. */
public final class Repo {
    public final Map<Long, Path> pendingWrites = new LinkedHashMap<>();
    public final Map<Long, DatabaseError> finishedWrites = new LinkedHashMap<>();

    public static void logWriteError(Repo repo, String writeType, Path path, DatabaseError error) {
        if (error != null) {
            Log.w("RepoOperation", writeType + " at " + path + " failed: " + error.getMessage());
        }
    }

    /** Ends the write: it is no longer pending, and its outcome (null on success) is kept. */
    public static void finishWrite(Repo repo, long writeId, Path path, DatabaseError error) {
        repo.pendingWrites.remove(writeId);
        repo.finishedWrites.put(writeId, error);
    }
}
