package app.common;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Success counterpart of FailureHandler for Firestore writes and forwarded tasks. `kind` selects
 * the branch, and `target` must be of the class that branch casts it to.
 */
public final class SuccessHandler implements OnSuccessListener {

    public final int kind;
    public final Object target;

    public SuccessHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 4: {
                // Completes the source with the forwarded task's result.
                TaskCompletionSource source = (TaskCompletionSource) target;
                source.setResult(result);
                break;
            }
            default:
                // a finished write of these objects needs nothing more
                break;
        }
    }
}
