/*
 * Filters a fixed branch list each time the search text changes, putting a new adapter of the
 * matching branches into a shared one-slot array and into the dialog's list, with the progress bar
 * shown while the work runs.
 */
package app.audit.ui;

import android.view.View;
import android.text.Editable;

import app.adapter.BranchChannelAdapter;
import app.callbacks.BaseActivity;
import app.text.TextWatcherAdapter;
import app.util.TextHelper;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.databinding.DialogSearchDataBinding;

import java.util.ArrayList;
import java.util.List;

public final class BranchSearchWatcher extends TextWatcherAdapter {
    public final List branches;
    public final DialogSearchDataBinding binding;
    /**
     * Shared slot: replacing element 0 lets other holders of this array, such as a click listener,
     * see the filtered adapter.
     */
    public final BranchChannelAdapter[] adapters;
    public final BaseActivity host;

    public BranchSearchWatcher(final DialogSearchDataBinding binding, final List branches, final BranchChannelAdapter[] adapters, final BaseActivity host) {
        this.binding = binding;
        this.branches = branches;
        this.adapters = adapters;
        this.host = host;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // A null Editable is ignored and the list keeps its current adapter.
        if (editable != null) {
            final String trim = editable.toString().trim();
            final DialogSearchDataBinding binding = this.binding;
            binding.pbSearch.setVisibility(View.VISIBLE);
            final ArrayList<Branch> list = new ArrayList<Branch>();
            for (final Branch branch : (List<Branch>) this.branches) {
                // A blank query keeps every branch. Names match case-sensitively, or through
                // lowercase comparison, so "north" matches "North Hub"; codes match only
                // case-sensitively, and branches without a code are checked by name alone.
                if (TextHelper.isBlank(trim) || branch.getName().contains(trim) || branch.getName().contains(trim.toLowerCase())
                        || branch.getName().toLowerCase().contains(trim.toLowerCase())
                        || (branch.getCode() != null && branch.getCode().contains(trim))) {
                    list.add(branch);
                }
            }
            // A new adapter is built on every change, so the list always shows matches from the
            // full list rather than from the previous filter.
            adapters[0] = new BranchChannelAdapter(host, list);
            binding.lvSearchList.setAdapter(adapters[0]);
            binding.pbSearch.setVisibility(View.INVISIBLE);
        }
    }
}
