// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// Uploader: its event store and its store of dropped-event counts.
package r4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class g_2 {
    public final EventStore c = new EventStore();
    public final ClientHealthMetricsStore i = new ClientHealthMetricsStore();

    public static class EventStore {
        public final List<s4.g_2> events = new ArrayList<>();

        /** Records the events as sent: they leave the store. */
        public void m(Iterable sent) {
            for (Object event : sent) {
                events.remove(event);
            }
        }
    }

    public static class ClientHealthMetricsStore {
        /** Dropped-event counts by log source, then reason. */
        public final Map<String, Map<o4.c_2.a_2, Long>> dropped = new HashMap<>();

        public void c(long count, o4.c_2.a_2 reason, String logSource) {
            Map<o4.c_2.a_2, Long> byReason = dropped.get(logSource);
            if (byReason == null) {
                byReason = new HashMap<>();
                dropped.put(logSource, byReason);
            }
            Long before = byReason.get(reason);
            byReason.put(reason, (before == null ? 0 : before) + count);
        }
    }
}
