// Stand-in for Google datatransport internals that the merged class app.media.MultiHandler names; not app logic.
package scheduling;

/** The schema version of the event store's database. */
public final class SchemaHelper {
    public final int schemaVersion;

    public SchemaHelper(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }
}
