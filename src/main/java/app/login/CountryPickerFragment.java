/*
 * Shows a full-screen dialog that lists countries. The dialog style is set in onCreate, and
 * onCreateView fills a ListView with countries loaded from the view's context through a
 * CountryAdapter. Item clicks go to an ItemClickHandler built with mode 3, this fragment and the
 * inflated view.
 */
package app.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.adapters.CountryAdapter;
import app.util.CountryList;
import app.scanner.CallbackDispatcher;
import app.audit.tasks.ItemClickHandler;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Country;

import java.util.List;

public class CountryPickerFragment extends androidx.fragment.app.DialogFragment {
    public CallbackDispatcher pickerHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set here because a dialog fragment's style has to be chosen before its
        // dialog and view are created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogAnimTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_country_list, viewGroup, false);
        ListView listView = (ListView) inflate.findViewById(R.id.lvCountryCodes);
        androidx.fragment.app.FragmentActivity activity = getActivity();
        List<Country> loadCountries = CountryList.loadCountries(inflate.getContext());
        CountryAdapter adapter = new CountryAdapter();
        adapter.activity = activity;
        adapter.countries = loadCountries;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickHandler(3, this, inflate));
        return inflate;
    }
}
