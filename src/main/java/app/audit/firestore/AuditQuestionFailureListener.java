package app.audit.firestore;

import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

public final class AuditQuestionFailureListener implements OnFailureListener {
    public final AuditQuestionFbDTO question;
    public final int variant;

    public AuditQuestionFailureListener(AuditQuestionFbDTO fbDTO, int i) {
        this.variant = i;
        this.question = fbDTO;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        // Both branches behave the same for any variant.
        switch (this.variant) {
            case 0:
                AuditQuestionFbDTO question = this.question;
                // Throws NullPointerException when no question was given.
                question.getClass();
                // Null-safe; the string is discarded, so the failure is not recorded here.
                Objects.toString(e);
                return;
            default:
                AuditQuestionFbDTO question2 = this.question;
                question2.getClass();
                Objects.toString(e);
                return;
        }
    }
}
