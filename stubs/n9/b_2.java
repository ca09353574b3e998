// Stand-in for gRPC (io.grpc.CallCredentials) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package n9;

public final class b_2 {
    private b_2() {
    }

    /** Receives the headers of a call, or the status that fails it. */
    public interface a_2 {
        void a(Q_2 headers);

        void b(c0_2 status);
    }
}
