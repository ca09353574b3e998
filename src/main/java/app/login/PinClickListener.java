/*
 * Routes clicks on the PIN screen by action. Action 0 replaces the screen with RemindPinFragment
 * through replaceFragmentWithBackStack, and action 1 submits the PIN. Any other value opens the
 * app info dialog, which needs the host activity to be a LoginActivity.
 */
package app.login;

import android.view.View;

import com.bravofen.audit.activity.LoginActivity;

public final class PinClickListener implements View.OnClickListener {
    public final int action;
    public final LoginPinFragment fragment;

    public PinClickListener(LoginPinFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.activity.replaceFragmentWithBackStack(new RemindPinFragment());
                return;

            case 1:
                this.fragment.submitPin();
                return;
            default:
                ((LoginActivity) this.fragment.activity).showAppInfoDialog();
                return;
        }
    }
}
