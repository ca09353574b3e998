// Stand-in for Play services FIDO internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package V4;

import android.app.PendingIntent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task of one FIDO call with the intent the service hands back. */
public class b_2 {
    private final TaskCompletionSource<Object> completion;

    @SuppressWarnings("unchecked")
    public b_2(TaskCompletionSource<?> completion) {
        this.completion = (TaskCompletionSource<Object>) completion;
    }

    public void onResult(PendingIntent intent) {
        completion.setResult(intent);
    }
}
