// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Priority of an event.
package i4;

public enum e_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
