/*
 * Immutable pair of a required Status and the number of milliseconds to wait before the next
 * request. The constructor rejects a null status, so the other methods can dereference it freely.
 * equals compares both fields against any BackendResponseBase.
 */
package transport.backend;

public final class BackendResponse extends BackendResponseBase {
    public final long nextRequestWaitMillis;
    public final Status status;

    public BackendResponse(Status status, long nextRequestWaitMillis) {
        // The null check runs before any field is assigned, so an object without a status is never
        // built.
        if (status != null) {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            return;
        }
        throw new NullPointerException("Null status");
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendResponseBase)) {
            return false;
        }
        BackendResponseBase backendResponseBase = (BackendResponseBase) obj;
        return this.status.equals(backendResponseBase.getStatus()) && this.nextRequestWaitMillis == backendResponseBase.getNextRequestWaitMillis();
    }

    @Override
    public final int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // The long wait is folded to an int by XORing its high and low 32 bits; for 5000 the high
        // half is 0, so it adds 5000.
        return ((this.status.hashCode() ^ 1000003) * 1000003) ^ ((int) (waitMillis ^ (waitMillis >>> 32)));
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
