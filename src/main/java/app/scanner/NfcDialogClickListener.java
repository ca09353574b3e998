/*
 * Handles a button of the NFC prompt dialog. The action is fixed at construction rather than taken
 * from the clicked button: 0 opens the system NFC settings screen, and any other value finishes
 * the scanner activity.
 */
package app.scanner;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.bravofen.audit.activity.scanner.NfcScannerActivity;

public final class NfcDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final NfcScannerActivity activity;

    public NfcDialogClickListener(NfcScannerActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NfcScannerActivity activity = this.activity;
        switch (this.which) {
            case 0:
                int i = NfcScannerActivity.REQUEST_CODE;
                activity.getClass();
                // The settings screen is started as a plain activity, so the scanner stays open
                // and no result is awaited.
                Intent settingsIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
                activity.startActivity(settingsIntent);
                break;
            case 1:
            default:
                int i1 = NfcScannerActivity.REQUEST_CODE;
                activity.finish();
                break;
        }
    }
}
