/*
 * Holds the question's parts until the posted run, then builds one alert and records it in
 * DialogHelper.dialog.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows DialogHelper.showDialogPost's question on the main thread: icon, title and
 * message with OK and Cancel. A null listener only closes the dialog.
 */
public final class TwoButtonRunnable implements Runnable {
    public final Activity activity;
    public final int iconRes;
    public final String title;
    public final String message;
    public final DialogInterface.OnClickListener posListener;
    public final DialogInterface.OnClickListener negListener;

    public TwoButtonRunnable(Activity activity, int iconRes, String title, String message,
                             DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener) {
        this.activity = activity;
        this.iconRes = iconRes;
        this.title = title;
        this.message = message;
        this.posListener = posListener;
        this.negListener = negListener;
    }

    @Override
    public final void run() {
        // A closing screen can no longer host the window, so nothing is shown and
        // DialogHelper.dialog keeps its earlier dialog.
        if (activity.isFinishing()) {
            return;
        }
        AppUtils.playSound(activity, 2131755010);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886083);
        builder.setIcon(iconRes);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, posListener);
        builder.setNegativeButton(android.R.string.cancel, negListener);
        // Back presses and outside taps do not close it; only OK or Cancel does.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        // This dialog always has a Cancel button, so it passes 1, the value DialogRunnable passes
        // when it adds one.
        alertDialog.setOnShowListener(new DialogButtonColorizer(alertDialog, activity, 1));
        // Recorded before show, so DialogHelper.dialog points at this dialog even when show
        // throws.
        DialogHelper.dialog = alertDialog;
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
