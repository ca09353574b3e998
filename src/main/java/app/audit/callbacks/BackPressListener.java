/*
 * Dialog click listener that calls onBackPressed on the activity of the fragment owning the
 * AuditSignatureCallback; kinds 0, 1 and any other all do the same and differ only in which error
 * path created them.
 */
package app.audit.callbacks;

import android.content.DialogInterface;

public final class BackPressListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuditSignatureCallback host;

    public BackPressListener(AuditSignatureCallback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                host.owner.activity.onBackPressed();
                return;
            case 1:
                host.owner.activity.onBackPressed();
                return;
            default:
                host.owner.activity.onBackPressed();
        }
    }
}
