// Stand-in for Firebase Firestore internals that the merged classes app.lottie.MultiTask and app.audit.tasks.MultiTaskRunnable name; not app logic.
// The client holding the local store.
package M6;

public class o_2 {
    public final O6.j_2 e;
    /** The sync engine, set once it is built over the local store. */
    public D_2 f;

    public o_2(O6.j_2 e) {
        this.e = e;
    }
}
