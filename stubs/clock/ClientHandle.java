// Stand-in for Google datatransport internals (the runtime clock) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package clock;

/** A clock. */
public class ClientHandle {
}
