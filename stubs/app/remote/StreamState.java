/*
 * Stand-in for Firebase Firestore internals (remote.Stream.State) that the merged class
 * app.audit.archive.TaskDispatcher names; not app logic.
 */
package app.remote;

public enum StreamState {
    Initial,
    Starting,
    Open,
    Healthy,
    Error,
    Backoff
}
