// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// The result of running a query against the local store.
package D6;

public class a_2 {
    public final q6.c_2 b;
    public final q6.e_2 c;

    public a_2(q6.c_2 documents, q6.e_2 remoteKeys) {
        this.b = documents;
        this.c = remoteKeys;
    }
}
