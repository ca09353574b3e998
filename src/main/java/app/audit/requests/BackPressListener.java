/*
 * Handles a dialog button by calling onBackPressed on the activity reached through the callback's
 * presenter; the mode and the pressed button do not change what it does.
 */
package app.audit.requests;

import android.content.DialogInterface;

public final class BackPressListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SubmitCommentCallback callback;

    public BackPressListener(SubmitCommentCallback submitCommentCallback, int i) {
        this.mode = i;
        this.callback = submitCommentCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                this.callback.presenter.activity.onBackPressed();
                return;
            default:
                this.callback.presenter.activity.onBackPressed();
                return;
        }
    }
}
