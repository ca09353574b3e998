// Stand-in for Firebase Crashlytics internals that the merged class app.media.MultiHandler names; not app logic.
package trimming;

/** Shortens a stack trace that is too long to report. */
public interface TrimmingStrategy {
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
