/*
 * Spinner adapter over a raw list of Branch objects, showing each branch name in the shared
 * spinner row layout. Each list element is cast to Branch when it is read, and a view holder kept
 * in the row tag avoids repeated view lookups on recycled rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Branch;

import java.util.ArrayList;

public final class BranchAdapter extends ArrayAdapter {
    /**
     * Raw list that is expected to hold only Branch objects; the getters cast each element on
     * every access.
     */
    public final ArrayList branches;
    public final LayoutInflater inflater;

    public BranchAdapter(
            Context c,
            ArrayList arr) {
        super(c, R.layout.row_spinner_selection, arr);
        branches = arr;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return branches.size();
    }

    @Override
    public Object getItem(int i) {
        return (Branch) branches.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the Branch hash code, so equal branches share an id.
        return ((Branch) branches.get(i)).hashCode();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View row;
        BranchViewHolder view;
        // The holder is created once per inflated row and reused through the tag, so findViewById
        // runs only for new rows.
        if (convertView == null) {
            row = inflater.inflate(R.layout.row_spinner_selection, parent, false);
            view = new BranchViewHolder();
            view.nameText = row.findViewById(R.id.text1);
            row.setTag(view);
        } else {
            row = convertView;
            view = (BranchViewHolder) row.getTag();
        }
        // Positions outside the list leave the recycled text as it was.
        if (branches.size() != 0 && i < branches.size()) {
            view.nameText.setText(((Branch) branches.get(i)).getName());
        }
        return row;
    }

    public final static class BranchViewHolder {
        public TextView nameText;
    }
}
