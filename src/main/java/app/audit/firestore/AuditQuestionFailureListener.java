/*
 * Logs a failed audit question write under the AuditQuestionFailure tag, with the exception
 * attached.
 */
package app.audit.firestore;

import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.google.android.gms.tasks.OnFailureListener;

import android.util.Log;

import java.util.Objects;

public final class AuditQuestionFailureListener implements OnFailureListener {
    public final AuditQuestionFbDTO question;
    public final int variant;

    public AuditQuestionFailureListener(AuditQuestionFbDTO question, int variant) {
        this.variant = variant;
        this.question = question;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        // Both branches do the same thing, so variant does not change the outcome.
        switch (this.variant) {
            case 0:
                AuditQuestionFbDTO question = this.question;
                // getClass() throws NullPointerException when question is null, so a listener
                // built without a question fails here before logging.
                question.getClass();
                // Null-safe; the failure is recorded in the log.
                Log.w("AuditQuestionFailure", "Saving audit question failed: " + Objects.toString(e), e);
                return;
            default:
                this.question.getClass();
                Log.w("AuditQuestionFailure", "Saving audit question failed: " + Objects.toString(e), e);
                return;
        }
    }
}
