// Stand-in for Firebase measurement internals that the merged class app.common.CallbackHolder names; not app logic.
package app.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the recorded events in memory, in order. */
public class EventRecorder {
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }

    public final List<Event> events = new ArrayList<>();

    public synchronized void recordEvent(String origin, String name, Bundle params, boolean notify, boolean checkRules, long timestamp) {
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestamp));
    }
}
