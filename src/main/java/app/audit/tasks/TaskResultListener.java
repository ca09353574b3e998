package app.audit.tasks;

import android.content.DialogInterface;
import android.widget.ListView;

import app.adapter.MultiTypeAuditAdapter;

import com.bravofen.audit.data.res.audit.AuditData;
import com.google.gson.Gson;

/**
 * The primary button of a tag-result dialog. Kind 0: the task picked in the dialog's list, matched
 * by the scanned tag, starts as a new ongoing task of this employee (MultiTaskRunnable kind 0), on a
 * copy, so the activity's task list keeps the original.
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
        AuditData copy = new Gson().fromJson(new Gson().toJson(audit), AuditData.class);
        new MultiTaskRunnable(fragment, copy, audit, 0).run();
    }
}
