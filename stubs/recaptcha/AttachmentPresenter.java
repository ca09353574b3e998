// Stand-in for Firebase Auth internals (the reCAPTCHA call wrapper) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Continues a call once its reCAPTCHA token is known. */
public class AttachmentPresenter {
    public Task<String> continueWithToken(String token) {
        return Tasks.forResult(token);
    }
}
