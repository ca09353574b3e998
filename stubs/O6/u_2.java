// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// RemoteDocumentCache: the documents as the backend last confirmed them.
package O6;

public class u_2 {
    public final g_2.RemoteDocuments documents;

    public u_2(g_2.RemoteDocuments documents) {
        this.documents = documents;
    }

    public P6.m_2 e(P6.i_2 key) {
        return documents.e(key);
    }

    /** Stores the document as read at the version. */
    public void f(P6.m_2 document, P6.q_2 readTime) {
        documents.documents.put(document.key, document.copy());
    }
}
