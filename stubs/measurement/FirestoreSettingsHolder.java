// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged classes
// app.audit.signin.MultiCallback and app.common.CallbackHolder name; not app logic.
package measurement;

import android.content.Context;

import clock.ClientHandle;

/** The service's parts; the queue, store, sessions and database must be set before they are read. */
public class FirestoreSettingsHolder {
    public Context context;
    public ClientHandle client;
    public ConfigSource configSource;
    public ConfigStore configStore;
    public PendingQueue pendingQueue;
    public SessionsCore sessionsCore;
    public StorageHandle storage;
    public DatabaseHandle database;

    public static void checkInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkNotNull(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
