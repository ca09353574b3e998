/*
 * Binds a list of answer choices for an audit question to radio-button rows, each labelled with
 * its name and point value. The choice whose id equals the id given at construction is checked,
 * and every bound row is disabled so nothing can be changed from the list. Rows are recycled by
 * storing the view binding in the row's tag.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.audit.AuditQuestionSelection;
import com.bravofen.audit.databinding.RowMyTaskQuestionAnswerSelectionBinding;

import java.util.List;

public final class AuditQuestionSelectionAdapter
        extends ArrayAdapter<AuditQuestionSelection> {
    /**
     * Backing list for the rows; it is kept here rather than handed to ArrayAdapter, so every
     * count and lookup goes through this field.
     */
    public final List<AuditQuestionSelection> selections;
    public final LayoutInflater inflater;
    /**
     * Id of the chosen answer; null leaves every row unchecked.
     */
    public final String selectedId;

    public AuditQuestionSelectionAdapter(
            Context c,
            List<AuditQuestionSelection> arr,
            String selectedId) {
        super(c, R.layout.row_my_task_question_answer_selection);
        selections = arr;
        inflater = LayoutInflater.from(c);
        this.selectedId = selectedId;
    }

    /**
     * The constructor passes no list to ArrayAdapter, whose own list stays empty, so the count
     * must come from selections.
     */
    @Override
    public int getCount() {
        return selections.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View row;
        RowMyTaskQuestionAnswerSelectionBinding view;
        // A new row stores its binding in the tag, and a recycled row reads it back, so inflation
        // happens only once per row.
        if (convertView == null) {
            view = RowMyTaskQuestionAnswerSelectionBinding.inflate(inflater);
            row = view.getRoot();
            row.setTag(view);
        } else {
            row = convertView;
            view = (RowMyTaskQuestionAnswerSelectionBinding) row.getTag();
        }
        // Positions outside the list leave the row as it is.
        if (selections.size() != 0 && i < selections.size()) {
            AuditQuestionSelection data = selections.get(i);
            if (data != null) {
                // The label shows the selection name together with its point value
                final String s = data.getName() + " (" + data.getPoint() + "P) ";
                // For name "Yes" and point 10 the text reads "Yes (10P) ", with a trailing space.
                view.rbSelection.setText(s);
                // The check state is set on every bind, so a recycled row never keeps a check from
                // an earlier position.
                view.rbSelection.setChecked(selectedId != null && selectedId.equals(data.getId()));

                // Selections are shown read-only
                view.rbSelection.setEnabled(false);
            }
        }
        return row;
    }
}
