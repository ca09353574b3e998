package app.dialogs;

import android.app.Dialog;

/**
 * The beacon scan result dialog last shown from the drawer; while it is showing, a new result does
 * not open a second one.
 */
public final class BeaconResultDialog {
    public static Dialog dialog;

    private BeaconResultDialog() {
    }
}
