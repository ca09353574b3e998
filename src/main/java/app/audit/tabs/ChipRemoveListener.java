/*
 * Removes a chip from its ChipGroup on click and, when that group is the form's customer group
 * (mode 0) or its employee group (any other mode), also clears the matching selection on
 * CustomerFormFragment.
 */
package app.audit.tabs;

import android.view.View;

import com.bravofen.audit.databinding.DialogFragmentCloneBinding;
import com.google.android.material.chip.ChipGroup;

import com.google.android.material.chip.Chip;

public final class ChipRemoveListener implements View.OnClickListener {
    public final int mode;
    public final CustomerFormFragment fragment;
    public final ChipGroup chipGroup;
    public final Chip chip;

    public ChipRemoveListener(CustomerFormFragment fragment, ChipGroup chipGroup, Chip chip, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        // Groups are matched by view id, so a chip in any other group is removed without touching
        // either selection.
        switch (this.mode) {
            case 0:
                if (((DialogFragmentCloneBinding) fragment.binding).cgCustomer.getId() == chipGroup.getId()) {
                    fragment.selectedCustomer = null;
                }
                chipGroup.removeView(chip);
                break;
            default:
                if (((DialogFragmentCloneBinding) fragment.binding).cgEmployee.getId() == chipGroup.getId()) {
                    fragment.selectedEmployee = null;
                }
                chipGroup.removeView(chip);
                break;
        }
    }
}
