/*
 * Reacts to a group of the task list closing by making that group the list's selection, which
 * brings it back into view.
 */
package app.mytask.ui;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.bravofen.audit.R;

/** Task lists (kind 0 archive, 1 my tasks, 2 activities): a closed group stays in view. */
public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    public final Fragment fragment;
    public final int kind;

    public GroupCollapseListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // requireView throws IllegalStateException when the fragment has no view at that moment.
        ExpandableListView list = fragment.requireView().findViewById(R.id.elvTaskList);
        list.setSelectedGroup(groupPosition);
    }
}
