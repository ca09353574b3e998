// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// A view over one query: computes its documents and turns them into a snapshot.
package M6;

public class J_2 {
    public final z_2 query;
    public final q6.e_2 syncedKeys;

    public J_2(z_2 query, q6.e_2 syncedKeys) {
        this.query = query;
        this.syncedKeys = syncedKeys;
    }

    /** Keeps the documents that match the query. */
    public q6.c_2 c(q6.c_2 documents, Object previousChanges) {
        q6.c_2 matching = new q6.c_2();
        for (java.util.Map.Entry<P6.i_2, P6.m_2> entry : documents.entrySet()) {
            if (query.matches(entry.getKey())) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        return matching;
    }

    public Change a(q6.c_2 documents, Object targetChange, boolean limboResolutionEnabled) {
        return new Change(new K(query, documents));
    }

    public static class Change {
        public final K b;

        public Change(K b) {
            this.b = b;
        }
    }
}
