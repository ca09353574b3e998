package app.screen;

import android.content.DialogInterface;

/**
 * Button of the dialog shown after a screen's work succeeded; {@code kind} tells the screens apart.
 * Kind 1: the incident was created, so the create-incident screen closes.
 */
public final class SuccessDialogAction implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public SuccessDialogAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                ((IncidentSubmitCallback) owner).tab.activity.onBackPressed();
                return;
            default:
                throw new IllegalStateException("unknown success action " + kind);
        }
    }
}
