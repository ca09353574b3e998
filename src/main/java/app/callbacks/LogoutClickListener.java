package app.callbacks;

import android.content.DialogInterface;

import com.bravofen.audit.activity.MenuActivity;

/**
 * Positive buttons of the menu's leave dialogs: actionId 0 leaves a task still in progress through
 * the default back handling, and any other id closes the app.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final MenuActivity activity;
    public final int actionId;

    public LogoutClickListener(MenuActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (actionId == 0) {
            MenuActivity.callSuperBackPressed(activity);
        } else {
            activity.finishAffinity();
        }
    }
}
