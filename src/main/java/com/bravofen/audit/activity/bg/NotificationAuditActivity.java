package com.bravofen.audit.activity.bg;

import android.app.AlertDialog;

import app.audit.callbacks.DialogButtonColorizer;
import app.callbacks.BaseActivity;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.notification.NotificationAudit;
import com.bravofen.audit.databinding.ActivityNotificationTaskBinding;

/**
 * Shows a pushed task notification over whatever is on screen. OK keeps the task's id in
 * AppConfig.authToken, so the menu opens the task; cancel forgets it.
 */
public class NotificationAuditActivity extends BaseActivity<ActivityNotificationTaskBinding> {
    public static NotificationAudit notification;
    public static String dialogTitle;

    public NotificationAuditActivity() {
        super(true);
    }

    @Override
    public void initViews() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(notification != null ? notification.getContent() : null)
                .setPositiveButton(android.R.string.ok, (d, which) -> finish())
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    AppConfig.instance.authToken = null;
                    finish();
                })
                .setOnCancelListener(d -> finish())
                .create();
        dialog.setOnShowListener(new DialogButtonColorizer(this, dialog, 2));
        dialog.show();
    }
}
