// Stand-in for gRPC (io.grpc.Status) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package n9;

public final class c0_2 {
    public static final c0_2 j = new c0_2("UNAVAILABLE", null);

    public final String code;
    public final Throwable cause;

    private c0_2(String code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    /** This status with cause attached. */
    public c0_2 f(Throwable cause) {
        return new c0_2(code, cause);
    }
}
