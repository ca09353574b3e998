// Stand-in for Firebase Firestore (FirestoreChannel's call listener) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package S6;

import app.remote.BaseStream;

import n9.Q_2;
import n9.c0_2;
import n9.e_2;

/** Passes a started call's events to the stream callback, on the callback's runner. */
public final class n_2 extends e_2.Listener {
    private final p_2 channel;
    private final BaseStream.StreamCallback callback;
    private final e_2[] call;

    public n_2(p_2 channel, BaseStream.StreamCallback callback, e_2[] call) {
        this.channel = channel;
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void onMessage(Object message) {
        callback.a.a(() -> callback.onNext(message));
        call[0].c();
    }

    @Override
    public void onClose(c0_2 status, Q_2 trailers) {
        callback.a.a(() -> callback.onClose(status));
    }
}
