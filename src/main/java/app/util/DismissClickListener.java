package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a dialog from one of its own views: kind 2 is the image preview's exit icon, kind 3 the
 * attachment choice's cancel button.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
            case 3:
                dialog.dismiss();
                return;
            default:
                throw new IllegalStateException("no dismiss click of kind " + kind);
        }
    }
}
