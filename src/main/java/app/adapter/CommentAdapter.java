package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditComment;
import com.bravofen.audit.databinding.RowMyTaskMyCommentBinding;
import com.bravofen.audit.databinding.RowMyTaskTheirCommentBinding;

import java.util.List;

/**
 * Rows of a task's comments: the signed-in employee's own comments in the "my" row, everyone
 * else's in the "their" row, each with the writer's name and the text. The list is the caller's
 * and is read as it stands at each draw, so the caller changes it and calls notifyDataSetChanged.
 */
public final class CommentAdapter extends BaseAdapter {
    private static final int TYPE_MINE = 0;
    private static final int TYPE_THEIRS = 1;

    public final LayoutInflater inflater;
    public final List<AuditComment> comments;

    public CommentAdapter(Context context, List<AuditComment> comments) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public AuditComment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // A comment without a writer, or with no one signed in, is shown as someone else's.
    @Override
    public int getItemViewType(int position) {
        Employee writer = getItem(position).getEmployee();
        Employee me = AppConfig.instance == null ? null : AppConfig.instance.employee;
        boolean mine = writer != null && me != null && writer.getId() != null && writer.getId().equals(me.getId());
        return mine ? TYPE_MINE : TYPE_THEIRS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuditComment comment = getItem(position);
        String name = nameOf(comment.getEmployee());
        if (getItemViewType(position) == TYPE_MINE) {
            RowMyTaskMyCommentBinding row = convertView == null
                    ? RowMyTaskMyCommentBinding.inflate(inflater, parent, false)
                    : RowMyTaskMyCommentBinding.bind(convertView);
            row.tvName.setText(name);
            row.tvComment.setText(comment.getText());
            return row.getRoot();
        }
        RowMyTaskTheirCommentBinding row = convertView == null
                ? RowMyTaskTheirCommentBinding.inflate(inflater, parent, false)
                : RowMyTaskTheirCommentBinding.bind(convertView);
        row.tvName.setText(name);
        row.tvComment.setText(comment.getText());
        return row.getRoot();
    }

    private static String nameOf(Employee employee) {
        if (employee == null) {
            return "";
        }
        String first = employee.getFirstName() == null ? "" : employee.getFirstName();
        String last = employee.getLastName() == null ? "" : employee.getLastName();
        return (first + " " + last).trim();
    }
}
