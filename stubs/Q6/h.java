// Stand-in for Firebase Firestore internals that the merged class app.audit.ui.AuditTask names; not app logic.
// MutationResult: the version the backend gave the write and its transform results.
package Q6;

import java.util.List;

public class h {
    public final P6.q_2 a;
    public final List<Object> b;

    public h(P6.q_2 version, List<Object> transformResults) {
        this.a = version;
        this.b = transformResults;
    }
}
