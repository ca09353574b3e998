/*
 * Keeps a button in step with a checkbox: checking it enables the button with the blue tint, and
 * unchecking disables it with the grey tint. Both colours are resolved against the fragment's
 * activity.
 */
package app.login;

import androidx.core.content.ContextCompat;
import android.widget.Button;
import android.widget.CompoundButton;

import com.bravofen.audit.R;

public final class ConsentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginBaseFragment fragment;
    public final Button button;

    public ConsentToggleListener(LoginBaseFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LoginBaseFragment loginBaseFragment = this.fragment;
        Button button = this.button;
        // Enabled state and tint always change together, so the button never looks active while it
        // is disabled.
        if (z) {
            button.setEnabled(true);
            button.setBackgroundTintList(ContextCompat.getColorStateList(loginBaseFragment.activity, R.color.twitterBlue));
        } else {
            button.setEnabled(false);
            button.setBackgroundTintList(ContextCompat.getColorStateList(loginBaseFragment.activity, R.color.grey));
        }
    }
}
