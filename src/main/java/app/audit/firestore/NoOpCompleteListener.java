package app.audit.firestore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion callback that ignores the {@link Task}.
 */
public final class NoOpCompleteListener implements OnCompleteListener {
    /**
     * Does nothing, so the task's result and any exception are dropped.
     */
    @Override
    public void onComplete(Task completedTask) {
    }
}
