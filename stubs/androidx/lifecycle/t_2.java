/*
 * Stand-in for AndroidX lifecycle internals (ProcessLifecycleOwner's counters and registry) that the
 * merged class app.audit.archive.TaskDispatcher names; not app logic.
 */
package androidx.lifecycle;

public class t_2 implements LifecycleOwner {
    /** Started activities. */
    public int a;
    /** Resumed activities. */
    public int b;
    /** ON_PAUSE was sent for the process. */
    public boolean c = true;
    /** ON_STOP was sent for the process. */
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
