package app.chat;

import com.bravofen.audit.utils.view.listview.ChatEndlessListView;

/** Posted after a live message is added to the one-to-one chat list: shows the list's last row. */
public final class ChatListRunnable implements Runnable {
    public final ChatEndlessListView listView;
    public final int kind;

    public ChatListRunnable(ChatEndlessListView listView, int kind) {
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public void run() {
        listView.setSelection(listView.getCount() - 1);
    }
}
