/*
 * Writes the item picked in a list dialog back to the activities filter fragment. The clicked
 * position indexes the same option list the dialog's adapter was built from. The chosen state or
 * priority is stored on the fragment and shown in its text field with its name and icon.
 */
package app.audit.filter;

import android.content.DialogInterface;

import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;

import java.util.ArrayList;

public final class OptionSelectListener implements DialogInterface.OnClickListener {
    /**
     * 0 reads the options as state types; any other value reads them as priority types, and the
     * list must hold that type for the cast to succeed.
     */
    public final int kind;
    public final ActivitiesFilterFragment owner;
    public final ArrayList options;

    public OptionSelectListener(ActivitiesFilterFragment owner, ArrayList options, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                ActivitiesFilterFragment fragment = this.owner;
                ArrayList sourceList = this.options;

                AuditStateType selected = (AuditStateType) sourceList.get(which);
                // A null entry at that position is skipped, leaving the earlier choice and its
                // text as they were.
                if (selected != null) {
                    fragment.stateType = selected;

                    fragment.binding.tvStateType.setText(fragment.getString(selected.getName()));
                    // Only the start icon follows the choice; the end drawable is the same one
                    // FilterClickListener's reset sets.
                    fragment.binding.tvStateType.setCompoundDrawablesWithIntrinsicBounds(selected.icon, 0, 2131230889, 0);
                }
                break;
            }
            default: {
                ActivitiesFilterFragment fragment = this.owner;
                ArrayList sourceList = this.options;

                AuditPriorityType selected = (AuditPriorityType) sourceList.get(which);
                if (selected != null) {
                    fragment.priorityType = selected;
                    fragment.binding.tvPriorityType.setText(fragment.getString(selected.getName()));
                    fragment.binding.tvPriorityType.setCompoundDrawablesWithIntrinsicBounds(selected.icon, 0, 2131230889, 0);
                }
                break;
            }
        }
    }
}
