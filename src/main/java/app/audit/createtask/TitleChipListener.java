/*
 * Removes one title from the task being edited, then its chip from the group, when the chip's
 * close icon is tapped. The fragment creates it with variant 1, which falls to the default case.
 * Both cases remove the title from data.getTitles() and then the chip, so every variant acts
 * alike.
 */
package app.audit.createtask;

import android.view.View;

import com.bravofen.audit.data.res.Title;
import com.google.android.material.chip.ChipGroup;

public final class TitleChipListener implements View.OnClickListener {
public final int variant;
public final CreateTaskAssigneeFragment fragment;
public final Title title;
public final ChipGroup group;
public final com.google.android.material.chip.Chip chip;
public TitleChipListener( CreateTaskAssigneeFragment selectTitle, Title selectedTitle, ChipGroup cgTitles, com.google.android.material.chip.Chip chipTitle, int i) {
this.variant = i;
this.fragment = selectTitle;
this.title = selectedTitle;
this.group = cgTitles;
this.chip = chipTitle;
}


@Override
public final  void onClick(View view) {
switch (this.variant) {
case 0: {
 CreateTaskAssigneeFragment createTaskAssigneeFragment = this.fragment;
 Title title = this.title;
 createTaskAssigneeFragment.data.getTitles().remove(title);
( (ChipGroup) group).removeView( chip);
} break;
default: {
CreateTaskAssigneeFragment createTaskAssigneeFragment = this.fragment;
Title title = this.title;
 createTaskAssigneeFragment.data.getTitles().remove(title);
( (ChipGroup) group).removeView( chip);
} break;
}
}
}
