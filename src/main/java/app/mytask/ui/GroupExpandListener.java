package app.mytask.ui;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.bravofen.audit.R;

/**
 * Task lists (kind 0 archive, 1 my tasks, 2 activities) keep one group open: opening a group
 * closes the others.
 */
public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final Fragment fragment;
    public final int kind;

    public GroupExpandListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        ExpandableListView list = fragment.requireView().findViewById(R.id.elvTaskList);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (i != groupPosition && list.isGroupExpanded(i)) {
                list.collapseGroup(i);
            }
        }
    }
}
