/*
 * Handles a click on a filter chip. Each click clears one selection field on the owning filter
 * fragment and then removes the chip from its group. The mode given at construction picks the
 * field. For the employee modes, the chip group's view id decides between the reporting,
 * responsible and control employee slots.
 */
package app.audit.filter;

import android.view.View;

import com.google.android.material.chip.Chip;

import com.google.android.material.chip.ChipGroup;

public final class ChipRemoveListener implements View.OnClickListener {
    public final ActivitiesFilterFragment owner;
    public final Chip chip;
    public final ChipGroup chipGroup;
    /**
     * Picks the field to clear: 0 and any unlisted value clear title, 1 and 6 an employee, 2 and 5
     * branch, and 3 and 4 team.
     */
    public final int mode;

    public ChipRemoveListener(ActivitiesFilterFragment owner, ChipGroup chipGroup, Chip chip, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.title = null;
                chipGroup.removeView(chip);
                break;

            case 1:
                // One listener class serves all three employee groups, so this group's id is
                // compared with the fragment's bound groups to find the slot. A group that is
                // neither reporting nor responsible clears the control employee.
                if (owner.binding.cgEmployeeReporting.getId() == chipGroup.getId()) {
                    owner.reportingEmployee = null;
                } else if (owner.binding.cgEmployeeResponsible.getId() == chipGroup.getId()) {
                    owner.responsibleEmployee = null;
                } else {
                    owner.controlEmployee = null;
                }
                chipGroup.removeView(chip);
                break;

            case 2:
                owner.branch = null;
                chipGroup.removeView(chip);
                break;
            case 3:
                owner.team = null;
                chipGroup.removeView(chip);
                break;
            case 4:
                owner.team = null;
                chipGroup.removeView(chip);
                break;
            case 5:
                owner.branch = null;
                chipGroup.removeView(chip);
                break;
            case 6:
                if (owner.binding.cgEmployeeReporting.getId() == chipGroup.getId()) {
                    owner.reportingEmployee = null;
                } else if (owner.binding.cgEmployeeResponsible.getId() == chipGroup.getId()) {
                    owner.responsibleEmployee = null;
                } else {
                    owner.controlEmployee = null;
                }
                chipGroup.removeView(chip);
                break;
            default:
                owner.title = null;
                chipGroup.removeView(chip);
                break;
        }
    }
}
