// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// TransportContext: the backend an event goes to and its priority.
package l4;

public class t_2 {
    public final String a;
    public final i4.e_2 c;

    public t_2(String backendName, i4.e_2 priority) {
        this.a = backendName;
        this.c = priority;
    }
}
