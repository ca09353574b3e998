package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * A choice in the attachment dialog: kind 0 is "open app", kind 1 "open document". The dialog
 * is closed first, then the caller's listener gets the click with the same view.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final View.OnClickListener listener;
    public final int kind;

    public DialogClickListener(Dialog dialog, View.OnClickListener listener, int kind) {
        this.dialog = dialog;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            default:
                throw new IllegalStateException("no dialog click of kind " + kind);
        }
    }
}
