/*
 * Publishes an audit in two chained steps that run as Firestore success callbacks. A handler of
 * any type other than 0 copies every question of the audit into a Firestore DTO and writes them
 * all in one batch. When that commit succeeds, a new handler of type 0 sets the audit's state to
 * Progress through AuditFirestoreWriter.updateAuditState. Success of that update goes to
 * SuccessHandler type 1, which hides the loading view and opens TaskDetailFragment with this
 * audit. Failures go to FailureReporter, with 0 for the batch and 1 for the state update.
 */
package app.audit.tasks;

import app.audit.firestore.AuditFirestoreWriter;
import app.callbacks.CallbackDispatcher;
import app.firebase.AppServices;

import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class AuditPublishHandler implements OnSuccessListener {

    /**
     * Picks the step: 0 updates the audit state, and any other value writes the questions first.
     */
    public final int type;
    public final MyTasksTabFragment owner;
    public final AuditData auditData;
    public final AuditFbDTO auditDto;

    public AuditPublishHandler(MyTasksTabFragment owner, AuditData auditData, AuditFbDTO auditDto, int type) {
        this.type = type;
        this.owner = owner;
        this.auditData = auditData;
        this.auditDto = auditDto;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (type) {
            case 0: {
                // questions are stored: mark the audit as in progress
                MyTasksTabFragment self = owner;
                AuditChangeStateDTO changeState = new AuditChangeStateDTO();
                changeState.setType(AuditStateType.Progress);
                changeState.setSequence(0);
                AuditData auditData = this.auditData;
                // The stored count is the size of the in-memory question list, the same list that
                // the default branch wrote in full.
                changeState.setAuditQuestionCount(auditData.getQuestions().size());
                changeState.setAuditId(this.auditDto.getId());
                AuditFirestoreWriter reporter = AppServices.instance.reporter;
                AuditFirestoreWriter.updateAuditState(changeState,
                        new SuccessHandler(self, auditData, 1),
                        new FailureReporter(self, 1));
                break;
            }
            default: {
                // write all questions of the audit in one batch
                MyTasksTabFragment self = owner;
                AuditData auditData = this.auditData;
                AuditFbDTO auditDto = this.auditDto;
                List<AuditQuestionFbDTO> fbQuestions = new ArrayList<>();
                for (AuditQuestion q : auditData.getQuestions()) {
                    // Copies the nested audit's id onto the question so that getAuditId, which the
                    // document path below uses, is set.
                    q.setAuditId(q.getAudit().getId());
                    // The Gson round trip copies every field whose JSON name matches one in
                    // AuditQuestionFbDTO, and fields the DTO lacks are dropped.
                    AuditQuestionFbDTO fbDto = new Gson().fromJson(
                            new Gson().toJson(q),
                            TypeToken.get(AuditQuestionFbDTO.class));
                    fbDto.setSequence(0);
                    fbQuestions.add(fbDto);
                }
                AuditFirestoreWriter reporter = AppServices.instance.reporter;
                AuditPublishHandler stateHandler = new AuditPublishHandler(self, auditData, auditDto, 0);
                FailureReporter failureReporter = new FailureReporter(self, 0);
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                WriteBatch batch = firestore.batch();
                for (AuditQuestionFbDTO fbDto : fbQuestions) {
                    DocumentReference document = CallbackDispatcher.getDocumentQuery("employeeId",
                            CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing"),
                            "auditOnGoing").document(fbDto.getAuditId()).collection("auditQuestion").document(fbDto.getId());
                    // set overwrites, and the path is made from the audit id and the question id,
                    // so publishing the same audit again replaces its documents instead of adding
                    // copies.
                    batch.set(document, fbDto);
                }
                // All questions are written in one commit; with no questions it succeeds at once,
                // so the state update still runs.
                Task task = batch.commit();
                task.addOnSuccessListener(stateHandler).addOnFailureListener(failureReporter);
                break;
            }
        }
    }
}
