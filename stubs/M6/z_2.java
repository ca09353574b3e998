// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A query over the documents whose path starts with a collection path.
package M6;

public class z_2 {
    public final String path;

    public z_2(String path) {
        this.path = path;
    }

    public boolean matches(P6.i_2 key) {
        return key.path.startsWith(path + "/");
    }

    /** Whether the document belongs to the query's results. */
    public boolean g(P6.m_2 document) {
        return matches(document.a);
    }
}
