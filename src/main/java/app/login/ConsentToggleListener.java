package app.login;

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
        if (z) {
            button.setEnabled(true);
            button.setBackgroundTintList(E.a_2.getColorStateList(loginBaseFragment.activity, R.color.twitterBlue));
        } else {
            button.setEnabled(false);
            button.setBackgroundTintList(E.a_2.getColorStateList(loginBaseFragment.activity, R.color.grey));
        }
    }
}
