// Stand-in for Firebase Firestore internals that the merged class app.audit.tasks.MultiTaskRunnable names; not app logic.
// What a target is listened for.
package O6;

public enum s_2 {
    LISTEN,
    EXISTENCE_FILTER_MISMATCH,
    LIMBO_RESOLUTION
}
