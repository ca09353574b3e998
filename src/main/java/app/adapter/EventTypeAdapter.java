/*
 * Lists event types by name in list_item rows. The TextView is found once when a row is inflated
 * and kept in a view holder stored as the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.EventType;

import java.util.ArrayList;

public final class EventTypeAdapter extends ArrayAdapter {

    /**
     * Shared with ArrayAdapter and read directly by getCount, getItem and getView. Changes to this
     * list therefore appear once the adapter is told its data changed.
     */
    public final ArrayList items;

    public final LayoutInflater inflater;

    public EventTypeAdapter(Context activity, ArrayList items) {
        super(activity, R.layout.list_item, items);
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return (EventType) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the event type's hashCode as the row id instead of the position that ArrayAdapter
        // would return.
        return ((EventType) items.get(position)).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        EventTypeViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item, parent, false);

            holder = new EventTypeViewHolder();
            holder.nameView = view.findViewById(R.id.txt_title);

            view.setTag(holder);
        } else {
            holder = (EventTypeViewHolder) view.getTag();
        }

        // Out-of-range positions leave the row's previous text untouched.
        if (items.size() != 0 && position < items.size()) {
            String name = ((EventType) items.get(position)).getName();
            holder.nameView.setText(name);
        }

        return view;
    }

    public static final class EventTypeViewHolder {

        public TextView nameView;
    }
}
