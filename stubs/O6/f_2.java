// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// The result of a local write: the batch id and the documents it changed.
package O6;

public class f_2 {
    public final int a;
    public final q6.c_2 b;

    public f_2(int batchId, q6.c_2 changes) {
        this.a = batchId;
        this.b = changes;
    }
}
