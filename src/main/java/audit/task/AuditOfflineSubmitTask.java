/*
 * Writes one offline audit record to Firestore on a background thread, choosing the branch from
 * the ordinal of the AuditOfflineState in params[0]. Ordinal 2 stores a comment DTO, numbered with
 * the sequence in params[1], by merging it into the auditResult collection of the ongoing audit
 * that the DTO names. Ordinal 3 converts an AuditDTO to a map and sets it under the audit key
 * given in params[1]. Each write attaches a success and a failure handler with its own code, and
 * any other ordinal writes nothing.
 */
package audit.task;

import app.callbacks.CallbackDispatcher;

import app.firebase.AppServices;

import app.audit.tasks.FailureHandler;

import app.util.JsonUtils;

import app.prefs.FeatureFlags;

import app.common.SuccessHandler;

import android.os.AsyncTask;

import com.google.firebase.firestore.SetOptions;

import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.req.audit.AuditCommentDTO;
import com.bravofen.audit.data.req.audit.AuditDTO;

public final class AuditOfflineSubmitTask extends AsyncTask<Object, Void, Object> {
    @Override
    public final Object doInBackground(Object[] params) {
        // The cases depend on the enum's declaration order, so reordering AuditOfflineState
        // constants changes which branch runs.
        switch (((AuditOfflineState) params[0]).ordinal()) {
            case 2:
                Integer num = (Integer) params[1];
                AuditCommentDTO auditCommentDTO = (AuditCommentDTO) params[2];
                ((Boolean) params[3]).getClass();
                auditCommentDTO.setAuditOfflineState(AuditOfflineState.Comment);
                auditCommentDTO.setSequence(num);
                // The key is the sequence and the current millis joined by an underscore, for
                // example sequence 4 gives "4_<millis>", so repeated comments get distinct
                // documents.
                String commentKey = num + "_" + System.currentTimeMillis();
                // Calling getClass on the shared instance throws a NullPointerException if it is
                // unset, so the write is never attempted then.
                AppServices.instance.getClass();
                // Stores the comment as a result entry of the ongoing audit
                CallbackDispatcher.getDocumentQuery("employeeId", CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing"), "auditOnGoing").document(auditCommentDTO.getAudit()).collection("auditResult").document(commentKey).set(auditCommentDTO, SetOptions.merge()).addOnSuccessListener(new SuccessHandler(auditCommentDTO, 6)).addOnFailureListener(new FailureHandler(auditCommentDTO, 4));
                break;
            // Unlike the comment branch, the employee id comes from the stored "employeeId" flag,
            // and set is called without merge, so it replaces any existing document with that key.
            case 3:
                String auditKey = (String) params[1];
                AuditDTO auditDTO = (AuditDTO) params[2];
                auditDTO.setAuditOfflineState(AuditOfflineState.FailDescription);
                // For example, sequence 2, id "a1" and type X give "2_<millis>_a1_X".
                String resultKey = auditDTO.getSequence() + "_" + System.currentTimeMillis() + "_" + auditDTO.getId() + "_" + auditDTO.getType();
                AppServices.instance.getClass();
                // Stores the failure description as a result entry of the given audit
                CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing").document(FeatureFlags.getString("employeeId")).collection("auditOnGoing").document(auditKey).collection("auditResult").document(resultKey).set(JsonUtils.toMap(auditDTO)).addOnSuccessListener(new SuccessHandler(auditDTO, 5)).addOnFailureListener(new FailureHandler(auditDTO, 3));
                break;
        }
        return null;
    }
}
