// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A view snapshot: the query and the documents it holds.
package M6;

public class K {
    public final z_2 query;
    public final q6.c_2 documents;

    public K(z_2 query, q6.c_2 documents) {
        this.query = query;
        this.documents = documents;
    }
}
