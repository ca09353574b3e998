/*
 * Supplies row_simple_item_spinner rows for a spinner or list, one per Title, each showing the
 * title's name. The same list is handed to the ArrayAdapter superclass and kept in a field that
 * getCount, getItem and getView read directly. Rows are recycled through a ViewHolder tag, so the
 * name view is found once per inflated row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Title;

import java.util.ArrayList;

public final class TitleAdapter extends ArrayAdapter {
    public final ArrayList<Title> titles;
    public final LayoutInflater inflater;

    public static final class ViewHolder {
        public TextView textView;
    }

    public TitleAdapter(Context context, ArrayList<Title> titles) {
        super(context, R.layout.row_simple_item_spinner, titles);
        this.titles = titles;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int i) {
        return titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from Title.hashCode, so titles that hash alike report the same id.
        return titles.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_simple_item_spinner, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A position outside the list leaves the recycled row's old text in place instead of
        // throwing.
        if (!titles.isEmpty() && i < titles.size()) {
            viewHolder.textView.setText(titles.get(i).getName());
        }
        return view;
    }

}
