/*
 * Applies the on-screen PTT switch: the checked value is saved under PTT_ON_SCREEN and enables or
 * disables the bottom bar microphone button. Action 0 does this only while the PTT_ENABLE
 * preference is true, its default; otherwise it turns the switch off and opens an OK dialog. Any
 * other action applies the value unconditionally.
 */
package app.callbacks;

import app.prefs.FeatureFlags;
import app.util.DialogHelper;

import android.widget.CompoundButton;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.databinding.ActivityMenuBinding;

public final class PttCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuActivity activity;
    public final int actionId;

    public PttCheckedChangeListener(MenuActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (actionId) {
            case 0:
                onCheckedChangeFakePtt(button, isChecked, activity);
                break;
            default:
                onCheckedChangeSelf(button, isChecked, activity);
                break;
        }
    }

    private static void onCheckedChangeFakePtt(CompoundButton button, boolean isChecked, MenuActivity activity) {
        // When PTT_ENABLE was never stored, the default true is used, so the switch is allowed.
        boolean enable = FeatureFlags.preferences.getBoolean("PTT_ENABLE", true);
        if (enable) {
            FeatureFlags.putBoolean("PTT_ON_SCREEN", isChecked);

            MenuActivity main = activity;
            ActivityMenuBinding menuBinding = main.binding;
            menuBinding
                .includeBarBottom
                .inPtt
                .fabMicrophone
                .setEnabled(isChecked);
            return;
        }

        // activity.dialog must be non-null here. Skipping while it is showing stops repeated
        // toggles from stacking dialogs, and the new dialog is kept for the next check.
        if (!activity.dialog.isShowing()) {
            ActivityMenuBinding menuBinding = activity.binding;
            menuBinding
                .includeNavLeft
                .swPttEnableOnScreen
                .setChecked(false);

            activity.dialog = DialogHelper.showOkDialog(activity, 2131821871, null);
        }
    }

    private static void onCheckedChangeSelf(CompoundButton button, boolean isChecked, MenuActivity activity) {
        FeatureFlags.putBoolean("PTT_ON_SCREEN", isChecked);
        ActivityMenuBinding menuBinding = activity.binding;
        menuBinding
            .includeBarBottom
            .inPtt
            .fabMicrophone
            .setEnabled(isChecked);
    }
}
