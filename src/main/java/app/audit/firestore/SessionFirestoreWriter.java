/*
 * Stores session records as new Firestore documents under organization/<id>, one collection per
 * record kind. FCM records go under the account document and session events under the audit
 * document. Each write is started asynchronously and reported to handler objects.
 */
package app.audit.firestore;

import app.audit.tasks.FailureHandler;
import app.common.SuccessHandler;
import app.firebase.AppServices;

import com.bravofen.audit.data.req.SessionEmployeeFcmDTO;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

/**
 * Static methods for writing session records to Firestore.
 */
public final class SessionFirestoreWriter {
    public static void saveSessionEmployeeFcm(String organizationId, SessionEmployeeFcmDTO sessionEmployeeFcmDTO) {
        // A null organization id drops the record silently, with no callback.
        if (null == organizationId) {
            return;
        }
        // The id joins the time, the getDeviceSn value and the runtime class name, e.g.
        // 1250_SN1_SessionEmployeeFcmDTO. A subclass passed in changes the last part, and equal
        // times and values overwrite each other.
        DocumentReference document = AppServices.accountDocument()
                .collection("organization")
                .document(organizationId)
                .collection("sessionEmployeeFCM")
                .document(System.currentTimeMillis() + "_" + sessionEmployeeFcmDTO.getDeviceSn() + "_" + sessionEmployeeFcmDTO.getClass().getSimpleName());
        // set without merge replaces any document already at that id.
        document.set(sessionEmployeeFcmDTO)
                .addOnSuccessListener(new SuccessHandler(sessionEmployeeFcmDTO, 13))
                .addOnFailureListener(new FailureHandler(sessionEmployeeFcmDTO, 11));
    }

    public static void saveSessionEvent(String organizationId, SessionEventDTO sessionEventDTO) {
        if (null == organizationId) {
            return;
        }
        DocumentReference document = AppServices.auditDocument()
                .collection("organization")
                .document(organizationId)
                .collection("sessionEvent")
                .document(System.currentTimeMillis() + "_" + sessionEventDTO.deviceSn + "_" + sessionEventDTO.getClass().getSimpleName());
        document.set(sessionEventDTO)
                .addOnSuccessListener(new SuccessHandler(sessionEventDTO, 12))
                .addOnFailureListener(new FailureHandler(sessionEventDTO, 10));
    }
}
