// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// A target: the query a listen is for.
package M6;

public class E_2 {
    public final z_2 query;

    public E_2(z_2 query) {
        this.query = query;
    }
}
