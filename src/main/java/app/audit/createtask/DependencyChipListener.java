/*
 * Removes one dependency from the task being edited when its chip's close icon is tapped, then
 * drops that chip from its group. The fragment creates it with variant 0, and only for admins. The
 * variant 0 case and the default case do the same thing, so the variant does not change the
 * result.
 */
package app.audit.createtask;

import android.view.View;

import com.bravofen.audit.data.res.audit.AuditData;
import com.google.android.material.chip.ChipGroup;

public final class DependencyChipListener implements View.OnClickListener {
public final CreateTaskAssigneeFragment fragment;
public final ChipGroup group;
public final com.google.android.material.chip.Chip chip;
public final AuditData dependency;
public final int variant;
public DependencyChipListener( CreateTaskAssigneeFragment fragment, AuditData ad, ChipGroup chipGroup, com.google.android.material.chip.Chip chipPart, int i) {
    this.variant = i;
    this.fragment = fragment;
    this.dependency = ad;
    this.group = chipGroup;
    this.chip = chipPart;
}
@Override
public final  void onClick(View view) {
    switch (this.variant) {
        case 0: {
            CreateTaskAssigneeFragment fragment = this.fragment;
            AuditData ad = this.dependency;
            ChipGroup cg = group;
            com.google.android.material.chip.Chip chip = this.chip;
            // List.remove(Object) takes out the first dependency equal to this one; if none
            // matches the list is unchanged, but the chip still goes.
            fragment.data.getDependencies().remove(ad);
            cg.removeView(chip);
        } break;
        default: {
            CreateTaskAssigneeFragment fragment = this.fragment;
            AuditData ad = this.dependency;
            ChipGroup cg = group;
            com.google.android.material.chip.Chip chip = this.chip;
            fragment.data.getDependencies().remove(ad);
            cg.removeView(chip);
        } break;
    }
}

}
