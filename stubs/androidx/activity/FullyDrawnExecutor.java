/*
 * Stand-in for AndroidX activity internals (ComponentActivity's fully-drawn executor, holding the
 * runnable to run on the next frame) that the merged class app.audit.archive.TaskDispatcher names;
 * not app logic.
 */
package androidx.activity;

public class FullyDrawnExecutor {
    /** The pending runnable; cleared once it ran. */
    public Runnable b;
}
