// Stand-in for Firebase (measurement / datatransport / sessions) internals that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package measurement;

/** The sessions component. */
public class SessionsCore {
}
