// Stand-in for gRPC (io.grpc.ClientCall) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package n9;

public abstract class e_2 {
    /** Starts the call: listener gets the responses, headers go with the request. */
    public abstract void e(Listener listener, Q_2 headers);

    /** Asks for one more message. */
    public abstract void c();

    public abstract static class Listener {
        public void onMessage(Object message) {
        }

        public void onClose(c0_2 status, Q_2 trailers) {
        }
    }
}
