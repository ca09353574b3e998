/*
 * Close-icon handler for a selection chip: it clears the matching field of the fragment's
 * recordData and removes the chip from its group, so the chips on screen and the incident record
 * stay in step.
 */
package app.screen;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ChipRemoveListener implements View.OnClickListener {
    public final int kind;
    public final CreateIncidentFragment fragment;
    public final ChipGroup chipGroup;
    public final Chip chip;

    public ChipRemoveListener(CreateIncidentFragment fragment, ChipGroup chipGroup, Chip chip, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 1 and 2 clear the event type; kind 0 and any other value clear the branch.
        // CreateIncidentFragment passes 0 for branch chips and 1 for event type chips.
        switch (kind) {
            case 0:
                fragment.recordData.setBranch(null);
                chipGroup.removeView(chip);
                break;
            case 1:
                fragment.recordData.setEventType(null);
                chipGroup.removeView(chip);
                break;
            case 2:
                fragment.recordData.setEventType(null);
                chipGroup.removeView(chip);
                break;
            default:
                fragment.recordData.setBranch(null);
                chipGroup.removeView(chip);
                break;
        }
    }
}
