/*
 * Handles the button on AuditDataCallback's error dialogs. Every mode calls onBackPressed on the
 * owning fragment's activity, so the mode only records which error created it.
 */
package app.audit.callbacks;

import android.content.DialogInterface;

public final class BackPressListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final AuditDataCallback owner;

    public BackPressListener2(AuditDataCallback parent, int modeBPrs) {
        mode = modeBPrs;
        owner = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0: empty body, 1: unreadable body, other: failed request; each one goes back
        switch (mode) {
            case 0:
                owner.fragment.activity.onBackPressed();
                break;
            case 1:
                owner.fragment.activity.onBackPressed();
                break;
            default:
                owner.fragment.activity.onBackPressed();
        }
    }
}
