// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package connection;

/** Told the outcome of one request to the server: a null status is success. */
public interface RequestResultCallback {
    void onRequestResult(String optErrorCode, String optErrorMessage);
}
