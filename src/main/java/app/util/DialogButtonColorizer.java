/*
 * A dialog show listener that colours chosen buttons of an AlertDialog black, picking the buttons
 * by the mode given at construction. It runs from onShow, when the dialog's buttons already exist.
 */
package app.util;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final int mode;
    public DialogButtonColorizer(AlertDialog dialog, Activity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1, -2 and -3 are DialogInterface's positive, negative and neutral button ids. Mode 0
        // colours the positive button; modes 1 and 6 colour positive and negative; modes 2 to 5
        // colour negative only; any other mode colours neutral and positive.
        switch(mode) {
            case 0:
                dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            case 1:
                this.dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                this.dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            case 2:
                this.dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            case 3:
                this.dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            case 4:
                this.dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            case 5:
                this.dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            case 6:
                this.dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                this.dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                return;
            default:
                // Modes outside 0 to 6 require the dialog to have both a neutral and a positive
                // button, since getButton returns null for a button that was never set.
                this.dialog.getButton(-3).setTextColor(ContextCompat.getColor(this.activity, android.R.color.black));
                this.dialog.getButton(-1).setTextColor(ContextCompat.getColor(this.activity, android.R.color.black));
        }
    }
}
