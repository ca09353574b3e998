/*
 * Shows an audit's questions in an expandable list, grouped by each question's group id.
 * onBindData rebuilds questionGroups from AuditData and hands it to AuditExpandableAdapter, and
 * onSetupListeners attaches a child-click handler only when the audit is new or the user is an
 * organization admin.
 */
package app.audit.createtask;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionGroup;
import com.bravofen.audit.databinding.FragmentCreateTaskQuestionsBinding;

import app.host.BaseBindingFragment;
import app.adapter.AuditExpandableAdapter;
import app.mytask.ui.ChildClickListener;

import java.util.ArrayList;
import java.util.List;

public final class QuestionsFragment extends BaseBindingFragment<FragmentCreateTaskQuestionsBinding> {
    public final AuditData audit;
    /**
     * Rebuilt on every onBindData call; groups appear in the order their first question appears in
     * the audit.
     */
    public ArrayList<AuditQuestionGroup> questionGroups;

    public QuestionsFragment(AuditData audit) {
        this.audit = audit;
    }

    @Override
    public void onSetupListeners() {
        // Existing audits are read-only for non-admins, so no child clicks are handled for them.
        if (audit.getId() != null) {
            if (!AppConfig.isOrganizationAdmin()) return;
        }
        this.binding.elvQuestions.setOnChildClickListener(new ChildClickListener(this, 5));
    }

    @Override
    public void onBindData() {
        List<AuditQuestion> auditQuestions = this.audit.getQuestions();
        questionGroups = new ArrayList<>();
        // Group the questions by their group id
        for (AuditQuestion question : auditQuestions) {
            // The first question always opens a new group without comparing ids, so only questions
            // after it must have a non-null group id, because equals is called on it.
            if (questionGroups.size() == 0) {
                AuditQuestionGroup group = new AuditQuestionGroup();
                group.setId(question.getGroupId());
                group.setName(question.getGroupName());
                group.setAuditQuestions(new ArrayList<>());
                group.getAuditQuestions().add(question);
                questionGroups.add(group);
            } else {
                boolean flag = true;
                // Questions are matched against every existing group, and a group is created only
                // when none matched, so each id normally occurs once; for example, ids A, B, A
                // give groups A with the first and third questions and B with the second.
                for (AuditQuestionGroup group : questionGroups) {
                    if (question.getGroupId().equals(group.getId())) {
                        if (group.getAuditQuestions() == null) {
                            group.setAuditQuestions(new ArrayList<>());
                        }
                        group.getAuditQuestions().add(question);
                        flag = false;
                    }
                }
                if (flag) {
                    AuditQuestionGroup group = new AuditQuestionGroup();
                    group.setId(question.getGroupId());
                    group.setName(question.getGroupName());
                    group.setAuditQuestions(new ArrayList<>());
                    group.getAuditQuestions().add(question);
                    questionGroups.add(group);
                }
            }
        }
        // An empty question list leaves questionGroups empty, and the adapter is still set,
        // showing nothing.
        AuditExpandableAdapter adapter = new AuditExpandableAdapter(activity, questionGroups, 3);
        this.binding.elvQuestions.setAdapter(adapter);
    }
}
