// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// LogEventDropped.
package o4;

public class c_2 {
    /** Why an event was dropped. */
    public enum a_2 {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
