package app.common;

import android.widget.ListAdapter;

import com.bravofen.audit.databinding.DialogBeaconResultBinding;
import com.bravofen.audit.databinding.DialogSearchDataBinding;

/**
 * Work posted to a view's queue, by kind. Kind 3: the search dialog's list gets the adapter held
 * in the shared one-element adapter array, once the list is laid out. Kind 9: the beacon result
 * dialog's list gets its adapter of the beacons read.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                DialogSearchDataBinding binding = (DialogSearchDataBinding) first;
                binding.lvSearchList.setAdapter(((ListAdapter[]) second)[0]);
                return;
            }
            case 9:
                ((DialogBeaconResultBinding) first).lvBeacons.setAdapter((ListAdapter) second);
                return;
            default:
                throw new IllegalStateException("no posted work of kind " + kind);
        }
    }
}
