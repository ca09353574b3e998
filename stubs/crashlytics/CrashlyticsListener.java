// Stand-in for Firebase Crashlytics internals (a value filter) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package crashlytics;

/** Tells whether a value is to be left out. */
public interface CrashlyticsListener {
    boolean isNotAllowed(Object value);
}
