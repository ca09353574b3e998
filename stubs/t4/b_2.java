// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// SynchronizationGuard.
package t4;

public class b_2 {
    /** CriticalSection: work run under the guard. */
    public interface a_2 {
        Object c();
    }
}
