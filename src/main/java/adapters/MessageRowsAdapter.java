package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Employee;

import java.util.List;

/**
 * Rows of a chat or of a task's comments: messages sent by myId in the "my" row layout, the others
 * in the "their" row layout (each with a tvName and a tvComment), with the sender's name and the text. The list is the caller's and is read as it stands at each
 * draw, so the caller changes it and calls notifyDataSetChanged.
 */
public abstract class MessageRowsAdapter<T> extends BaseAdapter {
    private static final int TYPE_MINE = 0;
    private static final int TYPE_THEIRS = 1;

    public final LayoutInflater inflater;
    public final List<T> messages;
    /** Id of the signed-in employee; set before the list is shown. */
    public String myId;
    private final int myRow;
    private final int theirRow;

    protected MessageRowsAdapter(Context context, List<T> messages, int myRow, int theirRow) {
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.myRow = myRow;
        this.theirRow = theirRow;
    }

    protected MessageRowsAdapter(Context context, List<T> messages) {
        this(context, messages, R.layout.row_chat_my, R.layout.row_chat_their);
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
        View row = convertView != null ? convertView
                : inflater.inflate(getItemViewType(position) == TYPE_MINE ? myRow : theirRow, parent, false);
        ((TextView) row.findViewById(R.id.tvName)).setText(nameOf(senderOf(message)));
        ((TextView) row.findViewById(R.id.tvComment)).setText(contentOf(message));
        return row;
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
