/*
 * sets the audit's type from the spinner's current text whenever a selection is made on an
 * editable form, by comparing that text with each AuditType's translated name.
 */
package app.audit.createtask;

import android.view.View;
import android.widget.AdapterView;

import listeners.ItemSelectedAdapter;

import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.res.audit.AuditData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import M.SortComparator;

public final class TaskTypeSelectListener extends ItemSelectedAdapter {
    public final CreateTaskGeneralInfoFragment fragment;

    public TaskTypeSelectListener(CreateTaskGeneralInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isEditable()) {
            AuditData audit = fragment.audit;
            List<AuditType> auditTypes = Arrays.asList(AuditType.values());
            // the types are sorted with SortComparator(17) before matching, so if two types shared
            // a translated name, the one sorted first would win
            Collections.sort(auditTypes, new SortComparator(17));
            // the spinner shows translated names; falls back to Audit when none matches
            AuditType auditType = AuditType.Audit;
            for (AuditType type : auditTypes)
                if (fragment.binding.spTaskType.getSelectedItem().equals(fragment.getString(type.getName()))) {
                    auditType = type;
                    break;
                }
            audit.setType(auditType);
        }
    }
}
