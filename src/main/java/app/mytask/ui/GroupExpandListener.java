package app.mytask.ui;

import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.audit.tabs.ActivitiesListFragment;
import app.audit.tasks.MyTaskFragment;
import app.util.AppUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.res.audit.AuditWithGroup;

/**
 * Task lists (kind 0 archive, 1 my tasks, 2 activities) keep one group open: opening a group
 * closes the others. A task outside a group is a row without children: tapping it opens its task
 * as a child's tap does (the archived task, an Offline entry's questions, else the task from the
 * server), and the row stays closed.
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
        AuditWithGroup entry = (AuditWithGroup) list.getExpandableListAdapter().getGroup(groupPosition);
        if (entry != null && entry.getAudit() != null) {
            list.collapseGroup(groupPosition);
            if (kind == 1 && entry.getType() == AuditWithGroupType.Offline) {
                ((MyTaskFragment) fragment).fetchAuditQuestions(entry);
            } else if (kind == 1) {
                ((MyTaskFragment) fragment).loadAuditFromServer(entry.getAudit().getId());
            } else if (AppUtils.isClickAllowed()) {
                if (kind == 0) {
                    ((ArchiveTaskFragment) fragment).fetchAudit(entry.getAudit().getId());
                } else {
                    ((ActivitiesListFragment) fragment).loadAudit(entry.getAudit().getId());
                }
            }
            return;
        }
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (i != groupPosition && list.isGroupExpanded(i)) {
                list.collapseGroup(i);
            }
        }
    }
}
