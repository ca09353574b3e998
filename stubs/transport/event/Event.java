// Stand-in for Google datatransport (not served) names that the copied classes in transport.backend use; not app logic.
// An event as the transport runtime stores it: its transport name, encoded payload and metadata.
package transport.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final String transportName;
    public final byte[] payload;
    public final long eventMillis;
    public final Map<String, String> metadata;

    public Event(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.metadata = new HashMap<>(metadata);
    }
}
