package app.audit.tasks;

import M6.H_2;

import P6.n_2;

import app.audit.firestore.AuditFirestoreWriter;
import app.callbacks.Helpers;
import app.firebase.AppServices;

import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.C_2;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.G_2;
import com.google.firebase.firestore.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Two-step publish chain. The default type writes all questions. On success it runs a type 0
 * handler, which sets the state to Progress and then opens the detail screen via SuccessHandler
 * type 1.
 */
public final class AuditPublishHandler implements OnSuccessListener {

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
                // The count is the number of questions just written. For example, 12 questions
                // send a count of 12, with sequence 0.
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
                    // auditId is copied from the question's audit first, because the document path
                    // below reads fbDto.getAuditId().
                    q.setAuditId(q.getAudit().getId());
                    AuditQuestionFbDTO fbDto = new s7.f_2().e(
                            new s7.f_2().j(q),
                            new z7.a_2<>(AuditQuestionFbDTO.class));
                    // Every stored question starts with sequence 0, matching the state change.
                    fbDto.setSequence(0);
                    fbQuestions.add(fbDto);
                }
                AuditFirestoreWriter reporter = AppServices.instance.reporter;
                AuditPublishHandler stateHandler = new AuditPublishHandler(self, auditData, auditDto, 0);
                FailureReporter failureReporter = new FailureReporter(self, 0);
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                firestore.i.a();
                ArrayList mutations = new ArrayList<>();
                for (AuditQuestionFbDTO fbDto : fbQuestions) {
                    com.google.firebase.firestore.h document = Helpers.childCollection("employeeId",
                            Helpers.childCollection("organizationId", AppServices.database().c("organization"), "employeeAuditOnGoing"),
                            "auditOnGoing").h(fbDto.getAuditId()).c("auditQuestion").h(fbDto.getId());
                    C_2 options = C_2.b;
                    // A document from another Firestore instance throws here. This aborts the loop
                    // before anything is submitted, so no question is written.
                    if (document.b != firestore) {
                        throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
                    }
                    S1.f_2.g(options, "Provided options must not be null.");
                    boolean merge = options.a;
                    G_2 reader = firestore.g;
                    A6.c_2 parsed;
                    if (merge) {
                        parsed = reader.d(fbDto);
                    } else {
                        A6.c_2 accumulator = new A6.c_2(H_2.Set);
                        n_2 data = reader.a(fbDto, new M6.G_2(accumulator, P6.l_2.c, false, 0));
                        parsed = new A6.c_2(data, null, Collections.unmodifiableList((ArrayList) accumulator.d), 4);
                    }
                    Q6.l_2 precondition = Q6.l_2.c;
                    P6.i_2 key = document.a;
                    n_2 value = (n_2) parsed.c;
                    Q6.d_2 mask = (Q6.d_2) parsed.b;
                    mutations.add(mask != null ? new Q6.k_2(key, value, mask, precondition, (List) parsed.d)
                            : new Q6.n_2(key, value, precondition, (List) parsed.d));
                }
                Task task;
                // With no questions, the write is skipped and the task succeeds at once, so the
                // state update still runs.
                if (!mutations.isEmpty()) {
                    q_2 client = firestore.i;
                    // All mutations are handed to the client in one call while holding its
                    // monitor.
                    synchronized (client) {
                        client.a();
                        task = client.b.d(mutations);
                    }
                } else {
                    task = Tasks.forResult(null);
                }
                // Success continues with the state handler. Failure goes to FailureReporter type
                // 0, and the state is then not changed.
                task.addOnSuccessListener(stateHandler).addOnFailureListener(failureReporter);
                break;
            }
        }
    }
}
