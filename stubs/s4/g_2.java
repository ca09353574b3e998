// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// PersistedEvent: an event stored under an id for a transport context.
package s4;

public abstract class g_2 {
    public abstract l4.h a();

    public abstract long b();

    public abstract l4.t_2 c();
}
