/*
 * Handles the close icon of a single-value chip on the task assignee screen. It clears the
 * matching field of the fragment's task data and then takes the chip out of its group, so the
 * chips shown and the task data stay in step. The variant fixed at construction picks the field.
 * The fragment builds variant 0 for the responsible employee chip and variant 1 for the team chip.
 */
package app.audit.createtask;

import android.view.View;

import com.bravofen.audit.databinding.FragmentCreateTaskAssigneeBinding;
import com.google.android.material.chip.ChipGroup;

public final class AssigneeChipListener implements View.OnClickListener {
/**
 * Variant 0 clears the assigned employee, and 1 or any other value outside 0 to 2 clears the
 * assigned team. Variant 2 clears the reporter or the assigned employee, depending on which group
 * the chip sits in.
 */
public final int variant;
public final CreateTaskAssigneeFragment fragment;
public final ChipGroup group;
public final com.google.android.material.chip.Chip chip;
public AssigneeChipListener( CreateTaskAssigneeFragment fragment, ChipGroup cgResponsibleEmployee,  com.google.android.material.chip.Chip chip, int i) {
this.variant = i;
this.fragment = fragment;
this.group = cgResponsibleEmployee;
this.chip = chip;
}

@Override
public final  void onClick(View view) {
switch (this.variant) {
case 0: {
CreateTaskAssigneeFragment createTaskAssigneeFragment = this.fragment;
ChipGroup chipGroup = this.group;
com.google.android.material.chip.Chip chip = this.chip;
 // The field is cleared before the view goes, so the task data no longer holds the employee even
 // though only the chip was tapped.
 createTaskAssigneeFragment.data.setAssignedEmployee(null);
 chipGroup.removeView( chip); 
 } break;
case 1: {
CreateTaskAssigneeFragment createTaskAssigneeFragment = this.fragment;
ChipGroup chipGroup = this.group;
com.google.android.material.chip.Chip chip = this.chip;
 createTaskAssigneeFragment.data.setAssignedTeam(null);
 chipGroup.removeView( chip); 
  } break;
case 2: {
CreateTaskAssigneeFragment createTaskAssigneeFragment = this.fragment;
ChipGroup chipGroup = this.group;
com.google.android.material.chip.Chip chip = this.chip;
// The same listener serves both the reporter and the responsible employee chip groups.
if (((FragmentCreateTaskAssigneeBinding)createTaskAssigneeFragment.binding).cgReportingEmployee.getId() ==  chipGroup.getId())
createTaskAssigneeFragment.data.setReporter(null);
else
createTaskAssigneeFragment.data.setAssignedEmployee(null);
chipGroup.removeView( chip); 
} break;
default: {
CreateTaskAssigneeFragment createTaskAssigneeFragment = this.fragment;
ChipGroup chipGroup = this.group;
com.google.android.material.chip.Chip chip = this.chip;
 createTaskAssigneeFragment.data.setAssignedTeam(null);
( (ChipGroup) chipGroup).removeView( chip);
} break;
}
}
}
