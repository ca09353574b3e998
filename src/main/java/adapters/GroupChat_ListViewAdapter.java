package adapters;

import android.content.Context;

import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroupMessage;

import java.util.List;

/** Rows of a group chat (see MessageRowsAdapter). */
public final class GroupChat_ListViewAdapter extends MessageRowsAdapter<ChatGroupMessage> {
    public GroupChat_ListViewAdapter(Context context, List<ChatGroupMessage> messages) {
        super(context, messages);
    }

    @Override
    protected Employee senderOf(ChatGroupMessage message) {
        return message.getSender();
    }

    @Override
    protected String contentOf(ChatGroupMessage message) {
        return message.getContent();
    }
}
