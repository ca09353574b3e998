// Stand-in for Firebase Realtime Database internals that the merged class app.media.MultiHandler names; not app logic.
package core;

import java.util.ArrayList;
import java.util.List;

/** Where the events of the tree go: target raises them in order. */
public final class EventSink {
    /** Raises events; here it keeps every raised event in order. */
    public static class Raiser {
        public final List<Object> raised = new ArrayList<>();

        public void raiseEvents(List<?> events) {
            raised.addAll(events);
        }
    }

    public final Raiser target;

    public EventSink(Raiser target) {
        this.target = target;
    }
}
