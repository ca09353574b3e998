package app.audit.filter;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Removes a chip of the incident filter and clears the selection it stood for. Kind 1 is the
 * branch chip, the only chip the dialog shows.
 */
public final class DialogChipRemoveListener implements View.OnClickListener {
    public final IncidentFilterDialog owner;
    public final ChipGroup chipGroup;
    public final Chip chip;
    public final int kind;

    public DialogChipRemoveListener(IncidentFilterDialog owner, ChipGroup chipGroup, Chip chip, int kind) {
        this.owner = owner;
        this.chipGroup = chipGroup;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            owner.selectedBranch = null;
        }
        chipGroup.removeView(chip);
    }
}
