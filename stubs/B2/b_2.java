// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// MutationBatchResult: a written batch as the backend acknowledged it.
package B2;

import java.util.List;

public class b_2 {
    public final Q6.g_2 b;
    public final P6.q_2 c;
    public final List<Q6.h> d;
    public final com.google.protobuf.h e;
    /** The acknowledged version of each document, as the documents' versions. */
    public final q6.c_2 f;

    public b_2(Q6.g_2 batch, P6.q_2 commitVersion, List<Q6.h> results, com.google.protobuf.h streamToken, q6.c_2 docVersions) {
        this.b = batch;
        this.c = commitVersion;
        this.d = results;
        this.e = streamToken;
        this.f = docVersions;
    }
}
