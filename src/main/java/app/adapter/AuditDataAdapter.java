/*
 * Adapts a list of AuditData to row_select_auto_complete rows that show each item's name. The
 * overridden count, item, id and view methods all read the public items list rather than the list
 * handed to the constructor.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.audit.AuditData;

import java.util.ArrayList;
import java.util.List;

public final class AuditDataAdapter extends ArrayAdapter {
    public static final class AuditDataViewHolder {
        public TextView label;
    }
    // Set by the owner after construction; the constructor leaves them unset.
    public ArrayList items;
    public LayoutInflater inflater;
    public final int getCount() {
        return (this).items.size();
    }
    public final Object getItem(int position) {
        return (this).items.get(position);
    }
    /**
     * Item ids come from AuditData.hashCode(), so two equal items share an id.
     */
    public final long getItemId(int position) {
        return ((AuditData)(this).items.get(position)).hashCode();
    }
    public final View getView(int position, View convertView, ViewGroup parent) {
        AuditDataViewHolder holder;
        // A new row stores its TextView in a holder set as the view's tag, and a recycled row
        // reads it back instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_select_auto_complete, parent, false);
            AuditDataViewHolder holder2;
            holder = holder2 = new AuditDataViewHolder();
            holder2.label = (TextView) convertView.findViewById(R.id.tv_label);
            convertView.setTag(holder);
        } else {
            holder = (AuditDataViewHolder)convertView.getTag();
        }
        ArrayList list = this.items;
        // An empty list or an out-of-range position leaves the row's text as it was instead of
        // throwing.
        if (list.size() != 0 && position < list.size()) {
            holder.label.setText(((AuditData) list.get(position)).getName());
        }
        return convertView;
    }
    public AuditDataAdapter(Context context, int resource, List items) {
        super(context, resource, items);
    }
}
