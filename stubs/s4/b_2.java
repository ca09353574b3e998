// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// AutoValue_PersistedEvent.
package s4;

public class b_2 extends g_2 {
    private final long id;
    private final l4.t_2 transportContext;
    private final l4.h event;

    public b_2(long id, l4.t_2 transportContext, l4.h event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public l4.h a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public l4.t_2 c() {
        return transportContext;
    }
}
