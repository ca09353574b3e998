// Stand-in for Firebase Sessions internals (the session event) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package sessions;

/** One app-quality session event. */
public class SessionEvent {
}
