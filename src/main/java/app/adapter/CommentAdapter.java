/*
 * Shows a task's comments through MessageRowsAdapter with the task comment row layouts, taking
 * myId at construction from the signed-in employee held by AppConfig.
 */
package app.adapter;

import android.content.Context;

import adapters.MessageRowsAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditComment;

import java.util.List;

/** Rows of a task's comments (see MessageRowsAdapter): the signed-in employee's own in the "my" row. */
public final class CommentAdapter extends MessageRowsAdapter<AuditComment> {
    public CommentAdapter(Context context, List<AuditComment> comments) {
        super(context, comments, R.layout.row_my_task_my_comment, R.layout.row_my_task_their_comment);
        // A missing AppConfig instance or a missing employee leaves myId null, so comments then
        // use the their row.
        Employee me = AppConfig.instance == null ? null : AppConfig.instance.employee;
        myId = me == null ? null : me.getId();
    }

    @Override
    protected Employee senderOf(AuditComment comment) {
        return comment.getEmployee();
    }

    @Override
    protected String contentOf(AuditComment comment) {
        return comment.getText();
    }
}
