package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.RowChatMyBinding;
import com.bravofen.audit.databinding.RowChatTheirBinding;

import java.util.List;

/**
 * Rows of a chat: messages sent by myId in the "my" row, the others in the "their" row, each
 * with the sender's name and the text. The list is the caller's and is read as it stands at each
 * draw, so the caller changes it and calls notifyDataSetChanged.
 */
public abstract class MessageRowsAdapter<T> extends BaseAdapter {
    private static final int TYPE_MINE = 0;
    private static final int TYPE_THEIRS = 1;

    public final LayoutInflater inflater;
    public final List<T> messages;
    /** Id of the signed-in employee; set before the list is shown. */
    public String myId;

    protected MessageRowsAdapter(Context context, List<T> messages) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
    }

    /** Appends a message that arrived live; the caller calls notifyDataSetChanged. */
    public void add(T message) {
        messages.add(message);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public T getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Employee sender = senderOf(getItem(position));
        return sender != null && myId != null && myId.equals(sender.getId()) ? TYPE_MINE : TYPE_THEIRS;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T message = getItem(position);
        String name = nameOf(senderOf(message));
        if (getItemViewType(position) == TYPE_MINE) {
            RowChatMyBinding row = convertView == null
                    ? RowChatMyBinding.inflate(inflater, parent, false)
                    : RowChatMyBinding.bind(convertView);
            row.tvName.setText(name);
            row.tvComment.setText(contentOf(message));
            return row.getRoot();
        }
        RowChatTheirBinding row = convertView == null
                ? RowChatTheirBinding.inflate(inflater, parent, false)
                : RowChatTheirBinding.bind(convertView);
        row.tvName.setText(name);
        row.tvComment.setText(contentOf(message));
        return row.getRoot();
    }

    protected abstract Employee senderOf(T message);

    protected abstract String contentOf(T message);

    private static String nameOf(Employee employee) {
        if (employee == null) {
            return "";
        }
        String first = employee.getFirstName() == null ? "" : employee.getFirstName();
        String last = employee.getLastName() == null ? "" : employee.getLastName();
        return (first + " " + last).trim();
    }
}
