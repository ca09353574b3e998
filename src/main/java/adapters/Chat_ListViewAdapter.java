package adapters;

import android.content.Context;

import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatMessage;

import java.util.List;

/** Rows of a one-to-one chat (see MessageRowsAdapter). */
public final class Chat_ListViewAdapter extends MessageRowsAdapter<ChatMessage> {
    public Chat_ListViewAdapter(Context context, List<ChatMessage> messages) {
        super(context, messages);
    }

    @Override
    protected Employee senderOf(ChatMessage message) {
        return message.getSender();
    }

    @Override
    protected String contentOf(ChatMessage message) {
        return message.getContent();
    }
}
