package app.login;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.y_2;

import app.callbacks.CallbackDispatcher;
import app.firebase.listeners.TaskResultHandler;
import app.firestore.FirebaseFirestoreManager;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.TextHelper;

import java.util.Objects;

public final class RemindPinClickListener implements View.OnClickListener {

    public final int mode;
    public final RemindPinFragment fragment;

    public RemindPinClickListener(RemindPinFragment iFragment, int iMode) {
        mode = iMode;
        fragment = iFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                RemindPinFragment fragment = this.fragment;
                if (AppUtils.isClickAllowed()) {
                    if (TextHelper.isBlank(String.valueOf(fragment.binding.txtPhoneNumber.getText()))) {
                        fragment.binding.tilPhoneNumber.setError(fragment.y(2131821998));
                    } else {
                        fragment.binding.tilPhoneNumber.setErrorEnabled(false);
                        fragment.setLoading(true);
                        Objects.toString(fragment.binding.txtPhoneNumber.getText());
                        String lookupKey = fragment.dialCode + fragment.binding.txtPhoneNumber.getText();
                        FirebaseFirestoreManager.getEmployee(FeatureFlags.get("organizationId"), lookupKey,
                                new TaskResultHandler(fragment, 8));
                    }
                }

                return;
            }
            default: {
                RemindPinFragment fragment = this.fragment;
                y_2 fragmentManager = fragment.s();

                CountryPickerFragment countryPicker = new CountryPickerFragment();
                countryPicker.pickerHelper = new CallbackDispatcher(fragment, 19);
                countryPicker.h0 = true;
                Dialog dialog = countryPicker.m0;
                if (dialog != null) {
                    dialog.setCancelable(true);
                }

                countryPicker.k0(fragmentManager, CountryPickerFragment.class.getSimpleName());
                return;
            }
        }
    }
}
