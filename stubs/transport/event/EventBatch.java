// Stand-in for Google datatransport (not served) names that the copied classes in transport.backend use; not app logic.
// An event a backend may decorate with extra metadata before it is stored.
package transport.event;

import java.util.Map;

public class EventBatch extends Event {
    public EventBatch(String transportName, byte[] payload, long eventMillis, Map<String, String> metadata) {
        super(transportName, payload, eventMillis, metadata);
    }
}
