/*
 * Spinner adapter that shows each Customer's name in the shared spinner row layout, reusing rows
 * through a holder stored in the row tag. The count, the items and the ids all come from the
 * customers list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Customer;

import java.util.List;

public final class CustomerAdapter extends ArrayAdapter {
    /**
     * The same list is given to ArrayAdapter, so both views of the data hold the same customers.
     */
    public final List<Customer> customers;
    public final LayoutInflater inflater;

    public CustomerAdapter(
            Context c,
            List<Customer> arr) {
        super(c, R.layout.row_spinner_selection, arr);
        customers = arr;
        inflater = LayoutInflater.from(c);
    }

    public int getCount() {
        return customers.size();
    }

    public Object getItem(int i) {
        return customers.get(i);
    }

    public long getItemId(int i) {
        // Ids come from Customer.hashCode, so customers that are equal in that sense get the same
        // id.
        return customers.get(i).hashCode();
    }

    public View getView(int i, View convertView, ViewGroup parent) {
        CustomerViewHolder holder;
        View row;
        // Only new rows are inflated and searched for text1; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            row = inflater.inflate(R.layout.row_spinner_selection, parent, false);
            holder = new CustomerViewHolder();
            holder.nameText = row.findViewById(R.id.text1);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (CustomerViewHolder) row.getTag();
        }
        // An index past the end leaves the row's previous text in place.
        if (customers.size() != 0 && i < customers.size()) {
            holder.nameText.setText(customers.get(i).getName());
        }
        return row;
    }

    public final static class CustomerViewHolder {
        public TextView nameText;

        public CustomerViewHolder() {
        }
    }
}
