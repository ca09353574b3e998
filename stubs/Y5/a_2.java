// Stand-in for Firebase components internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Component: a registered component and the factory that creates it.
package Y5;

public class a_2 {
    public final c_2 f;

    public a_2(c_2 f) {
        this.f = f;
    }
}
