// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// Hands out target ids; b is the next id.
package K8;

public class b_2 {
    public int b;

    public b_2(int first) {
        this.b = first;
    }
}
