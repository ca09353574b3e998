// Stand-in for Firebase Firestore internals that the merged class app.lottie.MultiTask names; not app logic.
// The local documents: the remote document cache with the pending overlays applied.
package O6;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final RemoteDocuments a = new RemoteDocuments();
    public final Overlays c = new Overlays();

    public P6.m_2 get(P6.i_2 key) {
        Q6.j_2 overlay = c.f(key);
        P6.m_2 document = overlay == null || overlay.b() instanceof Q6.k_2 ? a.e(key) : P6.m_2.l(key);
        if (overlay != null) {
            overlay.b().a(document, Q6.d_2.b, new N5.l_2(new java.util.Date()));
        }
        return document;
    }

    /** The local view of each of the keys. */
    public q6.c_2 b(Collection<P6.i_2> keys) {
        q6.c_2 documents = new q6.c_2();
        for (P6.i_2 key : keys) {
            documents.put(key, get(key));
        }
        return documents;
    }

    /**
     * Recomputes the overlays of the documents. Overlays here are kept whole per key by the batch
     * that wrote them, so the remaining ones are already current.
     */
    public void f(Map<P6.i_2, P6.m_2> documents) {
    }

    public static class RemoteDocuments {
        public final HashMap<P6.i_2, P6.m_2> documents = new HashMap<>();

        /** A copy of the cached document, or an invalid document when none is cached. */
        public P6.m_2 e(P6.i_2 key) {
            P6.m_2 cached = documents.get(key);
            return cached == null ? P6.m_2.l(key) : cached.copy();
        }

        /** Copies of the cached documents of the keys. */
        public Map<P6.i_2, P6.m_2> g(Collection<P6.i_2> keys) {
            HashMap<P6.i_2, P6.m_2> found = new HashMap<>();
            for (P6.i_2 key : keys) {
                found.put(key, e(key));
            }
            return found;
        }
    }

    public static class Overlays {
        public final HashMap<P6.i_2, Q6.j_2> overlays = new HashMap<>();

        public Q6.j_2 f(P6.i_2 key) {
            return overlays.get(key);
        }
    }
}
