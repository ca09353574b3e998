/*
 * Shows a pushed message's content in a dialog over a bare host activity, titled from the static
 * dialogTitle. OK, cancel and back each call finish, so closing the dialog also ends the activity.
 * initViews reads both static fields, so they need their values before the activity is created.
 */
package com.bravofen.audit.activity.bg;

import android.app.AlertDialog;

import app.audit.callbacks.DialogButtonColorizer;
import app.callbacks.BaseActivity;

import com.bravofen.audit.data.res.notification.NotificationMessage;
import com.bravofen.audit.databinding.ActivityNotificationMessageBinding;
import com.bravofen.audit.databinding.DialogNotificationMessageBinding;

/** Shows a pushed message over whatever is on screen, until the user closes it. */
public class NotificationMessageActivity extends BaseActivity<ActivityNotificationMessageBinding> {
    /**
     * Static, so the value stays until something overwrites it and the next launch sees it; a null
     * notification leaves the message view with null text.
     */
    public static NotificationMessage notification;
    public static String dialogTitle;

    public NotificationMessageActivity() {
        super(true);
    }

    @Override
    public void initViews() {
        DialogNotificationMessageBinding message = DialogNotificationMessageBinding.inflate(getLayoutInflater());
        message.requestDescription.setText(notification != null ? notification.getContent() : null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setView(message.getRoot())
                .setPositiveButton(android.R.string.ok, (d, which) -> finish())
                .setNegativeButton(android.R.string.cancel, (d, which) -> finish())
                .setOnCancelListener(d -> finish())
                .create();
        // The show listener has to be attached before show() so that it runs on this first
        // showing.
        dialog.setOnShowListener(new DialogButtonColorizer(this, dialog, 3));
        dialog.show();
    }
}
