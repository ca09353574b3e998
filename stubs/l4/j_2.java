// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// TransportContext (AutoValue): a context that can be copied with another priority.
package l4;

public class j_2 extends t_2 {
    public j_2(String backendName, i4.e_2 priority) {
        super(backendName, priority);
    }

    /** The same backend with the given priority. */
    public j_2 e(i4.e_2 priority) {
        return new j_2(a, priority);
    }
}
