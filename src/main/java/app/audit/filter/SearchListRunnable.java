package app.audit.filter;

import android.widget.ListAdapter;

import com.bravofen.audit.databinding.DialogSearchDataBinding;

/**
 * Posted to the search dialog's list view: gives the list its adapter once the list is laid out.
 * Kind 1 is the activities filter's search, kind 3 the shared search dialog of DialogHelper; both
 * attach the adapter they were given.
 */
public final class SearchListRunnable implements Runnable {
    public final DialogSearchDataBinding binding;
    public final ListAdapter adapter;
    public final int kind;

    public SearchListRunnable(DialogSearchDataBinding binding, ListAdapter adapter, int kind) {
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            case 2:
            case 3:
                binding.lvSearchList.setAdapter(adapter);
                return;
            default:
                throw new IllegalStateException("no search list work of kind " + kind);
        }
    }
}
