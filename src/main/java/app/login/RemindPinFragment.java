/*
 * Sets up the remind-PIN screen: initView picks the country that matches the device locale, stores
 * its dial code for the phone lookup and limits the phone field's length, while the two click
 * listeners send the remind button and the country label to RemindPinClickListener. setLoading
 * shows the activity's progress bar and disables the remind button while a lookup runs.
 */
package app.login;

import android.text.InputFilter;
import android.view.View;

import app.firebase.listeners.SnapshotListener;
import app.host.BaseBindingFragment;
import app.util.CountryList;

import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.data.res.Country;
import com.bravofen.audit.databinding.ActivityLoginBinding;
import com.bravofen.audit.databinding.FragmentRemindPinBinding;

import java.util.List;

public class RemindPinFragment extends BaseBindingFragment<FragmentRemindPinBinding> {

    public String dialCode;
    public com.google.firebase.firestore.ListenerRegistration firestoreDocument;
    public String countryIso;
    /** This device's id, the key of its remind-PIN request. */
    public String deviceId;
    public final SnapshotListener resultCallback = new SnapshotListener(this, 4);

    @Override
    public final void setupListeners() {
        binding.btnRemind.setOnClickListener(new RemindPinClickListener(this, 0));
        binding.tvSelectedCountry.setOnClickListener(new RemindPinClickListener(this, 1));
    }

    @Override
    public final void initView() {
        String iso = activity.getResources().getConfiguration().locale.getCountry();
        List<Country> countries = CountryList.loadCountries(activity);
        Country country = null;

        // The first country whose ISO code equals the locale's, ignoring case, wins; with no match
        // the label, dial code and length filter stay unset and dialCode stays null.
        for (Country candidate : countries) {
            if (candidate.getIso().equalsIgnoreCase(iso)) {
                country = candidate;
                break;
            }
        }

        if (country != null) {
            // A phone code of "90" gives the dial code "+90" and the label "<name> ( +90 )".
            String label = country.getName() + " ( +" + country.getPhoneCode() + " )";
            dialCode = "+" + country.getPhoneCode();
            applyPhoneLengthFilter(country.getIso());
            binding.tvSelectedCountry.setText(label);
            // A null transformation method shows the typed digits as they are, with no masking.
            binding.txtPhoneNumber.setTransformationMethod(null);
        }
    }

    public final void applyPhoneLengthFilter(String iso) {
        int length;
        // The comparison is case-sensitive: "tr" allows 10 characters, while "TR" or any other
        // code allows 16.
        if (iso.equals("tr")) length = 10; else length = 16;
        InputFilter lengthFilter = new InputFilter.LengthFilter(length);
        InputFilter[] filters = new InputFilter[]{lengthFilter};
        binding.txtPhoneNumber.setFilters(filters);
    }

    public final void setLoading(boolean iLoading) {
        ((ActivityLoginBinding) ((LoginActivity) activity).binding).pbLogin
                .setVisibility(iLoading ? View.VISIBLE : View.INVISIBLE);
        binding.btnRemind.setEnabled(!iLoading);
    }
}
