/*
 * Writes audit records to Firestore with three static calls. Each call builds a document reference
 * and starts an asynchronous write without waiting for it. updateAuditState and saveAudit both
 * start from the audit document's organization collection and go through
 * CallbackDispatcher.getDocumentQuery. saveAuditQuestion instead spells out its whole path from
 * the ids held in the question DTO. Results go to caller-supplied listeners for state changes and
 * to handler objects for audits and questions.
 */
package app.audit.firestore;

import app.audit.tasks.FailureHandler;
import app.callbacks.CallbackDispatcher;
import app.common.SuccessHandler;
import app.firebase.AppServices;
import com.google.gson.Gson;
import app.util.JsonUtils;

import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

/**
 * Static methods for writing audit data to Firestore.
 */
public final class AuditFirestoreWriter {
    public static void updateAuditState(AuditChangeStateDTO auditChangeStateDTO, OnSuccessListener listener, OnFailureListener failureListener) {
        // The DTO passed in is changed here, so the caller sees the AuditOfflineState.State value
        // after the call.
        auditChangeStateDTO.setAuditOfflineState(AuditOfflineState.State);
        // Ids such as 7_1250_T, for sequence 7, time 1250 and type T, keep each state change as a
        // new document. Two changes with the same sequence and type in one millisecond share an
        // id, and the later write replaces the earlier.
        String documentId = auditChangeStateDTO.getSequence() + "_" + System.currentTimeMillis() + "_" + auditChangeStateDTO.getType();
        DocumentReference document = CallbackDispatcher.getDocumentQuery("employeeId",
                        CallbackDispatcher.getDocumentQuery("organizationId",
                                AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing"),
                        "auditOnGoing")
                .document(auditChangeStateDTO.getAuditId())
                .collection("auditResult")
                .document(documentId);
        document.set(auditChangeStateDTO).addOnSuccessListener(listener).addOnFailureListener(failureListener);
    }

    public static void saveAudit(AuditFbDTO auditFbDTO) {
        DocumentReference document = CallbackDispatcher.getDocumentQuery("employeeId",
                        CallbackDispatcher.getDocumentQuery("organizationId",
                                AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing"),
                        "auditOnGoing")
                .document(auditFbDTO.getId());
        // update needs the audit document to exist already and changes only the fields in the map,
        // unlike set.
        document.update(JsonUtils.toMap(auditFbDTO)).addOnSuccessListener(new SuccessHandler(auditFbDTO, 8)).addOnFailureListener(new FailureHandler(auditFbDTO, 6));
    }

    public static void saveAuditQuestion(AuditQuestionFbDTO auditQuestionFbDTO) {
        DocumentReference documentReference = AppServices.auditDocument()
                .collection("organization")
                .document(auditQuestionFbDTO.getOrganizationId())
                .collection("employeeAuditOnGoing")
                .document(auditQuestionFbDTO.getEmployeeId())
                .collection("auditOnGoing")
                .document(auditQuestionFbDTO.getAuditId())
                .collection("auditQuestion")
                .document(auditQuestionFbDTO.getId());
        new Gson().toJson(auditQuestionFbDTO);
        documentReference.set(JsonUtils.toMap(auditQuestionFbDTO), SetOptions.merge()).addOnSuccessListener(new AuditQuestionSuccessListener(auditQuestionFbDTO, 0)).addOnFailureListener(new AuditQuestionFailureListener(auditQuestionFbDTO, 0));
    }
}
