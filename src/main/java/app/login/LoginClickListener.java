/*
 * Routes clicks on the login screen: action 0 runs validateAndLogin, and any other action opens
 * the app info dialog. The host activity must be a LoginActivity for that cast to succeed.
 */
package app.login;

import android.view.View;

import com.bravofen.audit.activity.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.validateAndLogin();
                return;
            default:
                ((LoginActivity) this.fragment.activity).showAppInfoDialog();
                return;
        }
    }
}
