/*
 * clears one chosen value of the audit being edited and removes its chip from the group when the
 * chip's close icon is clicked. The action code picks the field: 0 and 4 clear the tag, 2 and 3
 * the event type, and 1 or any other value the place.
 */
package app.audit.createtask;

import android.view.View;

import com.google.android.material.chip.ChipGroup;

import com.google.android.material.chip.Chip;

public final class ChipRemoveListener implements View.OnClickListener {
    public final CreateTaskGeneralInfoFragment owner;
    public final ChipGroup chipGroup;
    public final Chip chip;
    public final int action;

    public ChipRemoveListener(CreateTaskGeneralInfoFragment owner, ChipGroup chipGroup, Chip chip, int action) {
        this.action = action;
        this.owner = owner;
        this.chipGroup = chipGroup;
        this.chip = chip;
    }

    @Override
    public final void onClick(View v) {
        // the audit field is nulled before the chip is removed, so the form and the audit stay in
        // step; SearchResultItemListener passes 4 for tags, 5 for places and 3 for event types
        switch (action){
            case 0:
                owner.audit.setTag(null);
                chipGroup.removeView(chip);
                break;
            case 1:
                owner.audit.setPlace(null);
                chipGroup.removeView(chip);
                break;
            case 2:
                owner.audit.setEventType(null);
                chipGroup.removeView(chip);
                break;
            case 3:
                owner.audit.setEventType(null);
                chipGroup.removeView(chip);
                break;
            case 4:
                owner.audit.setTag(null);
                chipGroup.removeView(chip);
                break;
            default:
                owner.audit.setPlace(null);
                chipGroup.removeView(chip);
                break;
        }
    }
}
