/*
 * applies a choice from a list dialog to the audit being edited: action 0 treats the picked item
 * as a priority, any other action as a state. The matching label and icon on the general info tab
 * are updated. Choosing the Fail state also opens a description dialog whose confirm button
 * submits the audit.
 */
package app.audit.createtask;

import android.content.DialogInterface;

import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;

import java.util.ArrayList;
import java.util.Objects;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final CreateTaskGeneralInfoFragment owner;
    /**
     * raw list shared with the dialog's adapter, so which indexes the element the user tapped;
     * elements must be of the type the action expects or the cast fails
     */
    public final ArrayList items;
    public final int action;

    public DialogChoiceListener(CreateTaskGeneralInfoFragment owner, ArrayList items, int action) {
        this.action = action;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action){
            case 0:
                AuditPriorityType priorityType = (AuditPriorityType) items.get(which);
                // a null element leaves the priority and its label unchanged
                if (priorityType != null) {
                    owner.audit.setPriority(priorityType);
                    owner.binding.tvPriorityType.setText(owner.getString(priorityType.getName()));
                    // the type's own icon goes on the left and the filter arrow on the right
                    owner.binding.tvPriorityType.setCompoundDrawablesWithIntrinsicBounds(priorityType.icon, 0, R.drawable.filter_arrow, 0);
                }
                break;
            default:
                AuditStateType stateType = (AuditStateType) items.get(which);
                Objects.toString(stateType);
                if (stateType != null) {
                    owner.audit.setLastState(stateType);
                    owner.binding.tvStateType.setText(owner.getString(stateType.getName()));
                    owner.binding.tvStateType.setCompoundDrawablesWithIntrinsicBounds(stateType.icon, 0, R.drawable.filter_arrow, 0);
                    // a failed audit asks for a description of the failure
                    if (stateType == AuditStateType.Fail) {
                        // GeneralInfoClickListener action 1 stores the description read from the
                        // clicked view's tag and submits, while action 2 goes back; picking Fail
                        // and confirming thus sets lastState, then failDescription, then calls
                        // submitAudit(true)
                        DialogHelper.showDescriptionDialog(owner.activity, owner.getString(R.string.fail_info), owner.getString(R.string.create_btn), new GeneralInfoClickListener(owner, 1),new GeneralInfoClickListener(owner, 2)).show();
                    }
                }
                break;
        }

    }
}
