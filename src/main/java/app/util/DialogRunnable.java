package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows DialogHelper.showDialog's dialog on the main thread: icon, title, message and
 * an OK button with clickListener. A second listener adds a Cancel button. isQuit makes the
 * dialog stay until one of its buttons is pressed.
 */
public final class DialogRunnable implements Runnable {
    public final int iconResId;
    public final Activity activity;
    public final DialogInterface.OnClickListener clickListener;
    public final DialogInterface.OnClickListener clickListener2;
    public final CharSequence message;
    public final String title;
    public final boolean isQuit;

    public DialogRunnable(int iconResId, Activity activity, DialogInterface.OnClickListener clickListener,
                          DialogInterface.OnClickListener clickListener2, CharSequence message, String title,
                          boolean isQuit) {
        this.iconResId = iconResId;
        this.activity = activity;
        this.clickListener = clickListener;
        this.clickListener2 = clickListener2;
        this.message = message;
        this.title = title;
        this.isQuit = isQuit;
    }

    @Override
    public final void run() {
        // The post may run after the screen was closed, when its window can no longer host a
        // dialog.
        if (activity.isFinishing()) {
            return;
        }
        AppUtils.playSound(activity, 2131755010);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886083);
        builder.setIcon(iconResId);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, clickListener);
        if (clickListener2 != null) {
            builder.setNegativeButton(android.R.string.cancel, clickListener2);
        }
        builder.setCancelable(!isQuit);
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogButtonColorizer(alertDialog, activity, clickListener2 != null ? 1 : 0));
        DialogHelper.dialog = alertDialog;
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
