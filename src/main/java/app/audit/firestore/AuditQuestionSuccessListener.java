/*
 * Success callback for an audit question write that takes no action beyond checking its inputs.
 */
package app.audit.firestore;

import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AuditQuestionSuccessListener implements OnSuccessListener {
    public final AuditQuestionFbDTO question;
    public final int variant;

    public AuditQuestionSuccessListener(AuditQuestionFbDTO fbDTO, int i) {
        this.variant = i;
        this.question = fbDTO;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Both branches behave alike, whatever variant holds: they cast the result and check the
        // question.
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for any non-null result that is not Void; a
                // null result passes.
                Void unused = (Void) obj;
                AuditQuestionFbDTO question = this.question;
                question.getClass();
                return;
            default:
                Void ignored = (Void) obj;
                AuditQuestionFbDTO question2 = this.question;
                question2.getClass();
                return;
        }
    }
}
