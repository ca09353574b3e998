package app.mytask.ui;

import android.content.DialogInterface;

/**
 * Dismissing any of AuditCallback's message dialogs navigates back. kind only tells the three call
 * sites apart and does not change behaviour.
 */
public final class DialogBackListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuditCallback host;

    public DialogBackListener(AuditCallback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                host.fragment.activity.onBackPressed();
                return;
            case 1:
                host.fragment.activity.onBackPressed();
                return;
            default:
                host.fragment.activity.onBackPressed();
                return;
        }
    }
}
