package app.callbacks;

import com.bravofen.audit.activity.BootActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/**
 * Sign-in results, told apart by kind. Kind 0: Firebase sign-in with the stored credentials on
 * the boot screen; a success continues signed in, a failure falls back to the e-mail login.
 */
public final class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    private final Object target;
    private final int kind;

    public SignInCompleteListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (kind == 0) {
            BootActivity activity = (BootActivity) target;
            if (task.isSuccessful()) {
                activity.continueSignedIn();
            } else {
                activity.startEmailLogin();
            }
        }
    }
}
