/*
 * Restyles a dialog's buttons at the moment it is shown, with `kind` choosing how `target` and
 * `dialog` are cast and which buttons change. Kinds 0 and 1 colour only the positive button of an
 * appcompat AlertDialog black, using the assignee fragment's activity or the login activity as
 * Context. Kind 2 and every other value give both the negative and positive buttons of a platform
 * AlertDialog a font and black text, with the notification audit or notification message activity
 * as Context. The work sits in onShow because AlertDialog buttons exist only once the dialog is
 * shown.
 */
package app.audit.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.bg.NotificationAuditActivity;
import com.bravofen.audit.activity.bg.NotificationMessageActivity;
import com.bravofen.audit.data.res.notification.NotificationAudit;
import com.bravofen.audit.data.res.notification.NotificationMessage;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DialogButtonColorizer implements DialogInterface.OnShowListener {

    // Selects the owner type: 0 assignee fragment, 1 login, 2 notification audit, otherwise notification message
    public final int kind;
    /**
     * Must be the dialog this listener is attached to, and of the AlertDialog class that `kind`
     * casts it to.
     */
    public final Dialog dialog;

    /**
     * Supplies the Context; its runtime type must match `kind` or the cast in onShow throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Fixes kind 1, so the login activity colours only the positive button.
     */
    public DialogButtonColorizer(androidx.appcompat.app.AlertDialog dialog, LoginActivity target) {
        kind = 1;
        this.dialog = dialog;
        this.target = target;
    }

    /**
     * Nothing here checks that target and dialog fit kind, so a mismatch only shows up when the
     * dialog is shown.
     */
    public DialogButtonColorizer(Object target, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Dialog d = dialog;
        Object t = target;
        switch (kind) {
            case 0: {
                // The fragment's activity field serves as Context, so it must be set before the
                // dialog shows.
                MyTaskAssigneeFragment _this = (MyTaskAssigneeFragment) t;
                androidx.appcompat.app.AlertDialog _d = (androidx.appcompat.app.AlertDialog) d;
                _d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(_this.activity, android.R.color.black));
                return;
            }
            case 1: {
                androidx.appcompat.app.AlertDialog _d = (androidx.appcompat.app.AlertDialog) d;
                LoginActivity ac = (LoginActivity) t;
                _d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ac, android.R.color.black));
                return;
            }
            case 2: {
                NotificationAudit notification = NotificationAuditActivity.notification;

                NotificationAuditActivity _this = (NotificationAuditActivity) t;
                Typeface typeface = ResourcesCompat.getFont(_this, R.font.ubuntu_regular);
                AlertDialog _d = (AlertDialog) d;

                // BUTTON_NEGATIVE and BUTTON_POSITIVE are DialogInterface constants, so the same
                // values work for both the platform and appcompat dialog classes.
                _d.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(typeface);
                _d.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(typeface);
                _d.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(_this, android.R.color.black));
                _d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(_this, android.R.color.black));
                return;
            }
            // Any kind other than 0, 1 or 2 lands here, for example 3 or -1.
            default: {
                NotificationMessage notification = NotificationMessageActivity.notification;

                NotificationMessageActivity _this = (NotificationMessageActivity) t;
                Typeface typeface = ResourcesCompat.getFont(_this, R.font.ubuntu_regular);
                AlertDialog _d = (AlertDialog) d;

                _d.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(typeface);
                _d.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(typeface);
                _d.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(_this, android.R.color.black));
                _d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(_this, android.R.color.black));
            }
        }
    }
}
