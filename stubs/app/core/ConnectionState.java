/*
 * Stand-in for Firebase Firestore internals (core.OnlineState) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.core;

public enum ConnectionState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
