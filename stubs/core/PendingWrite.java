// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

/** One write sent to the server, by its id and location. */
public final class PendingWrite {
    public final long writeId;
    public final Path path;

    public PendingWrite(long writeId, Path path) {
        this.writeId = writeId;
        this.path = path;
    }
}
