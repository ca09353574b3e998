/*
 * Success listener for Play services tasks: kind 1 casts the result to TaskResult and calls
 * complete() on it, while kind 0 and every other kind only cast the result to Void, which throws
 * for any non-null result, and do nothing more.
 */
package app.audit.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import app.tasks.TaskResult;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int kind;

    public TaskSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                Void voidResult = (Void) result;
                boolean notInProgress = TaskDetailFragment.notInProgress;
                return;
            }
            case 1:
                ((TaskResult) result).complete();
                return;
            default: {
                Void voidResult = (Void) result;
            }
        }
    }
}
