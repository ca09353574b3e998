/*
 * Hands group chat messages to MessageRowsAdapter with its default chat row layouts, taking each
 * row's sender and text from the Chat itself.
 */
package adapters;

import android.content.Context;

import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.Chat;

import java.util.List;

/** Rows of a group chat (see MessageRowsAdapter). */
public final class GroupChat_ListViewAdapter extends MessageRowsAdapter<Chat> {
    public GroupChat_ListViewAdapter(Context context, List<Chat> messages) {
        super(context, messages);
    }

    @Override
    protected Employee senderOf(Chat message) {
        // While myId is unset, every row uses the their layout, even this sender's.
        return message.getEmployee();
    }

    @Override
    protected String contentOf(Chat message) {
        return message.getText();
    }
}
