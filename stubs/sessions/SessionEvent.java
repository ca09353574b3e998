// Stand-in for Firebase Sessions internals (the session event) that the merged classes
// app.audit.signin.MultiCallback and app.scanner.CallbackDispatcher name; not app logic.
package sessions;

/** One app-quality session event. */
public class SessionEvent {
    public enum EventType { EVENT_TYPE_UNKNOWN, SESSION_START }

    public EventType eventType;
}
