// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Forwards events to a listener until muted.
package M6;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class c_2 {
    public final Listener b;
    /** Set once muted; later events are dropped. */
    public volatile boolean c;

    public c_2(Listener b) {
        this.b = b;
    }

    public interface Listener {
        void a(Object value, FirebaseFirestoreException error);
    }
}
