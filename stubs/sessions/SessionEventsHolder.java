// Stand-in for Firebase Sessions internals (SessionEvents, which holds the session-event encoder)
// that the merged class app.scanner.CallbackDispatcher names; not app logic.
package sessions;

import com.google.gson.Gson;

public final class SessionEventsHolder {
    /** Writes an event as JSON text. */
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    private SessionEventsHolder() {
    }

    public static final class Encoder {
        public String encode(Object value) {
            return new Gson().toJson(value);
        }
    }
}
