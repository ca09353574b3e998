package app.util;

import android.app.Dialog;
import android.view.View;

/**
 * Closes a scan result dialog from its exit button (kind 4: beacons, kind 5: NFC).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
