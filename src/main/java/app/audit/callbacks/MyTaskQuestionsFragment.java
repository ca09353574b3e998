/*
 * Groups the shared audit's questions by group id and shows them in an expandable list. bindData
 * runs groupQuestions before building the adapter, so questionGroups is filled before
 * AuditExpandableAdapter receives it. setupListeners stores a CalendarCellFilter in a static field
 * and attaches a child-click listener.
 */
package app.audit.callbacks;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionGroup;
import com.bravofen.audit.databinding.FragmentMyTaskQuestionsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.AuditExpandableAdapter;
import app.host.BaseBindingFragment;
import app.mytask.ui.CalendarCellFilter;
import app.mytask.ui.ChildClickListener;
import app.util.TextHelper;

public class MyTaskQuestionsFragment extends BaseBindingFragment<FragmentMyTaskQuestionsBinding> {
    /**
     * Group id given to any question whose own group id is null.
     */
    public final String defaultGroupId = "1";
    public ArrayList questionGroups;
    public AuditExpandableAdapter questionsAdapter;

    /**
     * Static and replaced each time setupListeners runs, so it refers to the most recently set-up
     * instance.
     */
    public static CalendarCellFilter questionsRefresher;

    @Override
    public final void setupListeners() {
        questionsRefresher = new CalendarCellFilter(this, 6);
        binding.elvQuestions.setOnChildClickListener(new ChildClickListener(this, 2));
    }

    @Override
    public final void bindData() {
        groupQuestions(TaskDetailFragment.auditData.getQuestions());

        questionsAdapter = new AuditExpandableAdapter(activity, questionGroups, 2);
        binding.elvQuestions.setAdapter(questionsAdapter);
    }

    /**
     * Groups appear in the order their id is first seen. For example, questions with group ids A,
     * B, A give group A holding the first and third question and group B holding the second.
     */
    public final void groupQuestions(List<AuditQuestion> questions) {
        questionGroups = new ArrayList<>();

        // A null input still leaves an empty list rather than null, so the adapter gets no groups.
        if (questions == null) return;

        for (AuditQuestion question : questions) {
            // The defaults are written onto the question objects themselves, so they stay on the
            // shared audit data.
            question.setGroupId(question.getGroupId() == null ? defaultGroupId : question.getGroupId());
            question.setGroupName(TextHelper.isNotBlank(question.getGroupName()) ? question.getGroupName() : getString(R.string.question_group_name));

            if (questionGroups.isEmpty()) {
                AuditQuestionGroup group = new AuditQuestionGroup();
                group.setId(question.getGroupId());
                group.setName(question.getGroupName());
                group.setAuditQuestions(new ArrayList<>());
                group.getAuditQuestions().add(question);
                questionGroups.add(group);
            } else {
                boolean flag = true;
                // A group is created only when no existing id matches, so ids never repeat and
                // each question joins exactly one group even though the loop does not break.
                for (Object object : questionGroups) {
                    AuditQuestionGroup group = (AuditQuestionGroup) object;
                    if (question.getGroupId().equals(group.getId())) {
                        flag = false;
                        if (group.getAuditQuestions() == null)
                            group.setAuditQuestions(new ArrayList<>());
                        group.getAuditQuestions().add(question);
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

        // Only the first group's questions are sorted, by AuditQuestion's natural order, and only
        // when firstLoad is set.
        if (TaskDetailFragment.firstLoad && !questionGroups.isEmpty())
            Collections.sort(((AuditQuestionGroup) questionGroups.iterator().next()).getAuditQuestions());
    }
}
