/*
 * Backs the country picker's list, showing each country as its name with its dialling code. For
 * example, a code of 44 reads Name ( +44 ). The caller sets both public fields, and rows are
 * inflated through the activity.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Country;

import java.util.List;

/** Rows of the country picker: each country's name with its dialling code. */
public final class CountryAdapter extends BaseAdapter {
    public Activity activity;
    public List<Country> countries;

    @Override
    public int getCount() {
        // Until countries is set, the count is zero, so getView is never reached.
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            // A row is inflated only when the list view has none to pass back for reuse.
            row = activity.getLayoutInflater().inflate(R.layout.row_country_phone_code, parent, false);
        }
        Country country = getItem(position);
        ((TextView) row.findViewById(R.id.tvCountryPhoneCode))
                .setText(country.getName() + " ( +" + country.getPhoneCode() + " )");
        return row;
    }
}
