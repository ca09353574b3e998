// Stand-in for Google datatransport (not served) names that the copied classes in transport.backend use; not app logic.
// A backend's answer: the status and how long to wait before the next request.
package transport.backend;

public abstract class BackendResponseBase {
    public enum Status {
        OK,
        TRANSIENT_ERROR,
        FATAL_ERROR,
        INVALID_PAYLOAD
    }

    public abstract Status getStatus();

    public abstract long getNextRequestWaitMillis();
}
