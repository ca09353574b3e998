/*
 * Stand-in for Firebase Firestore internals (remote.OnlineStateTracker) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.remote;

import android.util.Log;

import app.async.TaskQueue;
import app.core.ConnectionState;

public class ConnectivityTracker {
    public ConnectionState state = ConnectionState.UNKNOWN;
    public TaskQueue.ScheduledTask timer;
    private boolean loggedOffline;

    public void logMessage(String message) {
        if (!loggedOffline) {
            Log.w("Firestore", message);
            loggedOffline = true;
        }
    }

    public void setState(ConnectionState newState) {
        state = newState;
    }
}
