/*
 * A dismiss listener that does nothing, passed where a dialog call needs one, such as the branch
 * search in EmployeeCallback.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
