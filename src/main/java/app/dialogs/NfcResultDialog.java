package app.dialogs;

import android.app.Dialog;

/**
 * The NFC scan result dialog last shown from the drawer; while it is showing, a new result does not
 * open a second one.
 */
public final class NfcResultDialog {
    public static Dialog dialog;

    private NfcResultDialog() {
    }
}
