/*
 * Runs the login form's validateAndLogin from the keyboard when the key event has key code 66 or
 * the editor action id is 6, but only while the fragment has no countdown timer.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeSubmitListener implements TextView.OnEditorActionListener {
    public final int action;
    public final LoginFragment fragment;

    public ImeSubmitListener(LoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.action) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                // A null keyEvent is allowed, and then the action id alone decides; both switch
                // branches behave the same way.
                if (((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) && loginFragment.countdownTimer == null) {
                    loginFragment.validateAndLogin();
                }
                // Returning false leaves the event unconsumed.
                return false;
            default:
                LoginFragment loginFragment2 = this.fragment;
                if (((keyEvent != null && keyEvent.getKeyCode() == 66) || i == 6) && loginFragment2.countdownTimer == null) {
                    loginFragment2.validateAndLogin();
                }
                return false;
        }
    }
}
