// Stand-in for Play services tasks internals that the merged class app.common.CallbackHolder names; not app logic.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

/** The state of a task: completed once, with a result or an exception; listeners run on completion. */
public final class TaskCompletionState<T> {
    public final Object lock = new Object();
    public boolean complete;
    public T result;
    public Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public void notifyListeners() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }
}
