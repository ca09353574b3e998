/*
 * Handles the two clicks of the remind-PIN screen by mode: mode 0 checks that a phone number was
 * typed and, if so, turns on loading and asks FirebaseFirestoreManager for the employee under the
 * stored organization id, keyed by dial code plus number, with TaskResultHandler mode 8 taking the
 * result. Any other mode opens the country picker.
 */
package app.login;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.scanner.CallbackDispatcher;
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
                        // An empty number only sets the field's error; neither loading nor the
                        // lookup starts.
                        fragment.binding.tilPhoneNumber.setError(fragment.getString(2131821998));
                    } else {
                        fragment.binding.tilPhoneNumber.setErrorEnabled(false);
                        fragment.setLoading(true);
                        Objects.toString(fragment.binding.txtPhoneNumber.getText());
                        // The dial code and typed digits are joined with no separator: "+90" and
                        // "5551234567" give "+905551234567".
                        String lookupKey = fragment.dialCode + fragment.binding.txtPhoneNumber.getText();
                        FirebaseFirestoreManager.getEmployee(FeatureFlags.getString("organizationId"), lookupKey,
                                new TaskResultHandler(fragment, 8));
                    }
                }

                return;
            }
            default: {
                RemindPinFragment fragment = this.fragment;
                FragmentManager fragmentManager = fragment.getChildFragmentManager();

                CountryPickerFragment countryPicker = new CountryPickerFragment();
                // The picker reports the chosen country through CallbackDispatcher mode 19, bound
                // to this fragment, and is shown as a child dialog tagged with its class's simple
                // name.
                countryPicker.pickerHelper = new CallbackDispatcher(fragment, 19);
                countryPicker.setCancelable(true);

                countryPicker.show(fragmentManager, CountryPickerFragment.class.getSimpleName());
                return;
            }
        }
    }
}
