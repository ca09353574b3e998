/*
 * Lists employees by full name in single-line list_item rows. The row's TextView is kept in a view
 * holder stored as the view tag, so recycled rows skip the lookup.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Employee;

import java.util.ArrayList;

public final class EmployeeAdapter extends ArrayAdapter
{
    /**
     * The same list is passed to ArrayAdapter, and every override reads this field directly.
     */
    public final ArrayList items;

    public final LayoutInflater inflater;

    public EmployeeAdapter(Context activity, ArrayList items)
    {
        super(activity, R.layout.list_item, items);
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return (Employee) items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id comes from the employee's hashCode rather than from the position.
        return ((Employee) items.get(position)).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        EmployeeViewHolder holder;

        if (view == null)
        {
            view = inflater.inflate(R.layout.list_item, parent, false);

            holder = new EmployeeViewHolder();
            holder.nameView = view.findViewById(R.id.txt_title);

            view.setTag(holder);
        }
        else
        {
            holder = (EmployeeViewHolder) view.getTag();
        }

        // The size and bounds checks leave the recycled row's old text in place when the position
        // is outside the list.
        if (items.size() != 0)
        {
            if (position < items.size())
            {
                // The name is the first name, a space, then the last name, so first name A and
                // last name B give "A B".
                String name = ((Employee) items.get(position)).getFirstName() + " " + ((Employee) items.get(position)).getLastName();
                holder.nameView.setText(name);
            }
        }

        return view;
    }


    public static final class EmployeeViewHolder
    {
        public TextView nameView;
    }
}
