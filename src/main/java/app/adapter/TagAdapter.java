/*
 * Adapts a list of Tag objects to row_select_auto_complete rows that show each tag's name, keeping
 * a view holder in the row's tag. Count, items and ids come from the public items list rather than
 * the constructor's list, and ids are Tag.hashCode() values.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Tag;

import java.util.ArrayList;
import java.util.List;

public final class TagAdapter extends ArrayAdapter {
    public static final class TagViewHolder {
        public TextView label;
    }
    // Set by the owner after construction; the constructor leaves them unset.
    public ArrayList items;
    public LayoutInflater inflater;
    public final int getCount() {
        return (this).items.size();
    }
    public final Object getItem(int i) {
        return (this).items.get(i);
    }
    public final long getItemId(int i) {
        return ((Tag)(this).items.get(i)).hashCode();
    }
    public final View getView(int i, View v, ViewGroup parent) {
        TagViewHolder holder;
        if (v == null) {
            v = inflater.inflate(R.layout.row_select_auto_complete, parent, false);
            holder = new TagAdapter.TagViewHolder();
            holder.label = v.findViewById(R.id.tv_label);
            v.setTag(holder);
        } else {
            holder = (TagAdapter.TagViewHolder)v.getTag();
        }
        ArrayList list = this.items;
        // An empty list or a position past the end leaves the row's text unchanged rather than
        // throwing.
        if (list.size() != 0 && i < list.size()) {
            holder.label.setText(((Tag)list.get(i)).getName());
        }
        return v;
    }
    public TagAdapter(Context context, int resource, List items) {
        super(context, resource, items);
    }
}
