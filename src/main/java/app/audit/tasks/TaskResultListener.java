package app.audit.tasks;

import android.content.DialogInterface;
import android.widget.ListView;

import app.adapter.MultiTypeAuditAdapter;

import com.bravofen.audit.data.res.audit.AuditData;

/**
 * The primary button of a tag-result dialog. Kind 0: the task picked in the dialog's list is loaded
 * from the server in the page the task tabs show, as a click on it in that list would.
 */
public final class TaskResultListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MyTasksTabFragment fragment;
    public final MultiTypeAuditAdapter adapter;
    /** The dialog's list; set when the dialog is built. */
    public ListView list;

    public TaskResultListener(int kind, MyTasksTabFragment fragment, MultiTypeAuditAdapter adapter) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 0) {
            throw new IllegalStateException("unknown tag result action " + kind);
        }
        int position = list == null ? 0 : list.getCheckedItemPosition();
        dialog.dismiss();
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        AuditData audit = (AuditData) adapter.getItem(position);
        MyTaskFragment page = fragment.tabFragments.get(fragment.binding.vpContainer.getCurrentItem());
        page.loadAuditFromServer(audit.getId());
    }
}
