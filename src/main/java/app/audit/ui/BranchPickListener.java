/*
 * Handles a tap in a branch list dialog: it closes the dialog, then gives the tapped Branch to the
 * callback.
 */
package app.audit.ui;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.BranchChannelAdapter;
import app.codec.BigEndianCodec;

import com.bravofen.audit.data.res.Branch;

public final class BranchPickListener implements AdapterView.OnItemClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final BigEndianCodec callback;
    /**
     * One-element array read at click time, so an adapter placed in slot 0 later decides which
     * branch a position maps to.
     */
    public final BranchChannelAdapter[] adapters;

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        dialog.dismiss();
        // Position n indexes whatever adapter is in slot 0 now, which may hold a filtered list.
        callback.onSuccess((Branch) adapters[0].getItem(n));
    }

    public BranchPickListener(final androidx.appcompat.app.AlertDialog dialog, final BigEndianCodec notifyCallback, final BranchChannelAdapter[] adapters) {
        this.dialog = dialog;
        this.callback = notifyCallback;
        this.adapters = adapters;
    }
}
