/*
 * Button handler for the error dialogs of AuditPersonnelCallback. Every mode value, whether 0, 1
 * or any other, calls onBackPressed on the callback fragment's activity, so the dialog always
 * leaves the screen.
 */
package app.audit.callbacks;

import android.content.DialogInterface;

public final class DialogBackClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AuditPersonnelCallback callback;

    public DialogBackClickListener(AuditPersonnelCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                callback.fragment.activity.onBackPressed();
                return;
            case 1:
                callback.fragment.activity.onBackPressed();
                return;
            default:
                callback.fragment.activity.onBackPressed();
                return;
        }
    }
}
