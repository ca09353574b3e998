/*
 * Lists places by name in list_item rows, with a view holder kept in the row tag. getCount,
 * getItem and getView all read the public places and inflater fields, and neither constructor
 * fills them, so both must be assigned before the adapter is shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Place;

import java.util.ArrayList;
import java.util.List;

public final class PlaceAdapter extends ArrayAdapter
{
    public ArrayList places;

    public LayoutInflater inflater;

    /**
     * Passes a null context and resource 0 to ArrayAdapter.
     */
    public PlaceAdapter()
    {
        super(null, 0);
    }

    /**
     * The list goes only to ArrayAdapter, not to places, which is what the overrides below read.
     */
    public PlaceAdapter(Context activity, int resource, List objects)
    {
        super(activity, resource, objects);
    }


    public int getCount()
    {
        return places.size();
    }

    @Override
    public Object getItem(int position)
    {
        return (Place) places.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is the place's hashCode rather than its position.
        return ((Place) places.get(position)).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        PlaceViewHolder holder;

        if (view == null)
        {
            view = inflater.inflate(R.layout.list_item, parent, false);

            holder = new PlaceViewHolder();
            holder.nameView = view.findViewById(R.id.txt_title);

            view.setTag(holder);
        }
        else
        {
            holder = (PlaceViewHolder) view.getTag();
        }

        // Positions outside places leave the recycled row's previous text.
        if (places.size() != 0)
        {
            if (position < places.size())
            {
                String name = ((Place) places.get(position)).getName();
                holder.nameView.setText(name);
            }
        }

        return view;
    }

    public static final class PlaceViewHolder
    {
        public TextView nameView;
    }
}
