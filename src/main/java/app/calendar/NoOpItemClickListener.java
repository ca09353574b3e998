/*
 * Item click listener that takes no action. kind records which constructor built it: 0 with no
 * argument, 1 with an AlertDialog, which is not stored. onItemClick switches on kind but has no
 * cases, so every click is ignored.
 */
package app.calendar;

import android.view.View;
import android.widget.AdapterView;

public final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;

    public NoOpItemClickListener() {
        this.kind = 0;
    }

    public NoOpItemClickListener(final androidx.appcompat.app.AlertDialog owner) {
        this.kind = 1;
    }

    private final void onItemClickDefault(final AdapterView<?> adapterView, final View view, final int n, final long n2) {}

    private final void onItemClickWithOwner(final AdapterView<?> adapterView, final View view, final int n, final long n2) {}

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        switch (this.kind) {
        }
    }
}
