// Stand-in for Google datatransport internals that the merged class app.audit.ui.AuditTask names; not app logic.
// EventInternal: an event's payload and its metadata.
package l4;

import java.util.HashMap;
import java.util.Map;

public class h {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public h(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }

    /** A builder holding a copy of this event. */
    public a_2 m() {
        return new a_2(payload, new HashMap<>(metadata));
    }

    /** Builder. */
    public static class a_2 {
        private final byte[] payload;
        private final Map<String, String> metadata;

        a_2(byte[] payload, Map<String, String> metadata) {
            this.payload = payload;
            this.metadata = metadata;
        }

        /** Adds one metadata pair. */
        public a_2 a(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public h b() {
            return new h(payload, new HashMap<>(metadata));
        }
    }
}
