/*
 * Lists the answer choices of the audit question currently open, each row a radio button. Each
 * row's label, checked state and enabled state come from static state in
 * TaskDetailFragment.auditData and AuditFormFragment.currentQuestion. getView reuses the row
 * binding through the view tag. While binding it can also write the question's answer when none is
 * set yet, so the rows and the form share one answer value.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import app.audit.archive.ArchiveActionListener;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.requests.AuditFormFragment;
import app.common.ListUtils;
import text.StringUtils;
import app.util.TextHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditScoreType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.res.audit.AuditQuestionSelection;
import com.bravofen.audit.databinding.RowMyTaskQuestionAnswerSelectionBinding;

import java.util.List;

public final class AuditSelectionAdapter extends ArrayAdapter<AuditQuestionSelection> {

    /**
     * Backs getCount and getView; the list held by ArrayAdapter itself stays empty because the
     * super constructor is given none.
     */
    public final List<AuditQuestionSelection> selections;

    public final LayoutInflater inflater;

    public AuditSelectionAdapter(Context context, List<AuditQuestionSelection> selections) {
        super(context, R.layout.row_my_task_question_answer_selection);
        this.selections = selections;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return selections.size();
    }

    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        RowMyTaskQuestionAnswerSelectionBinding sBinding;

        if (view == null) {
            sBinding = RowMyTaskQuestionAnswerSelectionBinding.inflate(inflater);
            view = sBinding.getRoot();
            view.setTag(sBinding);
        } else {
            sBinding = (RowMyTaskQuestionAnswerSelectionBinding) view.getTag();
        }

        if (selections.size() != 0) {
            if (position < selections.size()) {
                AuditQuestionSelection selection = selections.get(position);
                if (selection != null) {
                    String point = selection.getName();
                    // Points are shown only when the audit has a score type other than Nothing. A
                    // selection worth 5 points then has a label ending in (5P) followed by a
                    // space.
                    if (TaskDetailFragment.auditData.getScoreType() != null && TaskDetailFragment.auditData.getScoreType() != AuditScoreType.Nothing.index) {
                        point = new StringBuilder(StringUtils.concat(point, " (")).append(selection.getPoint()).append("P) ").toString();
                    }
                    // An existing answer wins, and each row is checked exactly when its id equals
                    // that answer. With no answer yet, a row flagged checked becomes the answer,
                    // so rows bound afterwards take the first branch and compare against that id.
                    if (TextHelper.isNotBlank(AuditFormFragment.currentQuestion.getAnswer())) {
                        sBinding.rbSelection.setChecked(AuditFormFragment.currentQuestion.getAnswer().equals(selection.getId()));
                    } else {
                        if (ListUtils.isTrue(selection.getChecked())) {
                            AuditFormFragment.currentQuestion.setAnswer(selection.getId());
                            sBinding.rbSelection.setChecked(selection.getChecked());
                        } else {
                            sBinding.rbSelection.setChecked(false);
                        }
                    }
                    sBinding.rbSelection.setText(point);
                    // Clicks go to ArchiveActionListener together with this adapter and the row's
                    // selection.
                    sBinding.rbSelection.setOnClickListener(new ArchiveActionListener(9, this, selection));
                    /*Event Validation, locks the radio button that is valid.*/
                    sBinding.rbSelection.setEnabled(AuditFormFragment.editable && !ListUtils.isTrue(AuditFormFragment.currentQuestion.getValid()) && TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress);
                }
            }
        }
        return view;
    }
}
