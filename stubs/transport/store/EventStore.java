// Stand-in for Google datatransport internals (the events database schema) that the merged classes
// transport.backend.ProviderFactory and app.media.MultiHandler name; not app logic.
package transport.store;

import android.content.Context;

/** The events database: its schema version, the app context and the database name. */
public class EventStore {
    public static final int DB_VERSION = 7;

    public final int schemaVersion;
    public final Context context;
    public final String dbName;

    public EventStore(int schemaVersion, Context context, String dbName) {
        this.schemaVersion = schemaVersion;
        this.context = context;
        this.dbName = dbName;
    }
}
