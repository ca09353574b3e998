/*
 * Supplies row_simple_item_spinner rows for a spinner or list, one per Team, each showing the
 * team's name. The same list is handed to the ArrayAdapter superclass and kept in a field that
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
import com.bravofen.audit.data.res.Team;

import java.util.ArrayList;

public final class TeamAdapter extends ArrayAdapter {
    public final ArrayList<Team> teams;
    public final LayoutInflater inflater;

    public static final class ViewHolder {
        public TextView textView;
    }

    public TeamAdapter(Context context, ArrayList<Team> teams) {
        super(context, R.layout.row_simple_item_spinner, teams);
        this.teams = teams;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int i) {
        return teams.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id comes from Team.hashCode, so teams that hash alike report the same id.
        return teams.get(i).hashCode();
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
        if (!teams.isEmpty() && i < teams.size()) {
            viewHolder.textView.setText(teams.get(i).name);
        }
        return view;
    }

}
