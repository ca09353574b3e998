package app.chat;

import com.bravofen.audit.utils.view.listview.ChatGroupEndlessListView;

/** Posted after a live message is added to the group chat list: shows the list's last row. */
public final class ChatGroupListRunnable implements Runnable {
    public final ChatGroupEndlessListView listView;
    public final int kind;

    public ChatGroupListRunnable(ChatGroupEndlessListView listView, int kind) {
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public void run() {
        listView.setSelection(listView.getCount() - 1);
    }
}
