/*
 * Feeds a spinner with either Branch or PttChannel items, chosen by mode. The list constructor
 * sets mode 0 for branches. The resource constructor sets mode 1 for channels, which are kept in
 * ArrayAdapter's own list. Both modes draw into the txtBranch text view of spinner_item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.TextHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.ptt.PttChannel;

import java.util.List;

public final class BranchChannelAdapter extends ArrayAdapter {
    /**
     * 0 for Branch items, any other value for PttChannel items. getView casts each item by this
     * value, so an item of the other type raises ClassCastException.
     */
    public final int mode;

    public BranchChannelAdapter(Context context, int resource) {
        super(context, resource);
        this.mode = 1;
    }

    public BranchChannelAdapter(Context branchSelect, List list) {
        super(branchSelect, R.layout.spinner_item, list);
        this.mode = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0:
                View view;
                // When the spinner hands back a convertView it is reused instead of inflating a
                // new row.
                if (convertView == null) {
                    view = LayoutInflater
                            .from(getContext())
                            .inflate(
                                    R.layout.spinner_item,
                                    parent,
                                    false);
                } else {
                    view = convertView;
                }

                if (getCount() != 0) {
                    if (position < getCount()) {
                        Branch branch = (Branch) getItem(position);

                        TextView txtBranch = view.findViewById(R.id.txtBranch);
                        if (branch != null) {
                            // A branch with a code shows it on a second line: name Central and
                            // code C1 give "Central \n(C1)". Without a code, only the name is
                            // shown.
                            if (TextHelper.isNotBlank(branch.getCode())) {
                                txtBranch.setText(branch.getName()
                                        + " \n(" + branch.getCode() + ")");
                            } else {
                                txtBranch.setText(branch.getName());
                            }
                        }
                    }
                }

                return view;
            // Reached for mode 1. Unlike mode 0 there is no position or null check here, so the
            // item at position must be a non-null PttChannel.
            default:
                if (convertView == null) {
                    convertView = LayoutInflater
                            .from(getContext())
                            .inflate(
                                    R.layout.spinner_item,
                                    parent,
                                    false);
                }

                TextView text = convertView.findViewById(R.id.txtBranch);
                text.setText(((PttChannel) getItem(position)).getName());

                return convertView;
        }
    }
}
