package views;

import android.widget.ListView;

/**
 * Posted to a list after its data changed, so it runs once the list has taken the change in.
 * Kind 1 shows the last row, where the newest chat message is.
 */
public final class ListScrollRunnable implements Runnable {
    public final ListView list;
    public final int kind;

    public ListScrollRunnable(ListView list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && list.getCount() > 0) {
            list.setSelection(list.getCount() - 1);
        }
    }
}
