/*
 * Ends the fragment's loading state whenever the dialog this listener is attached to is dismissed,
 * however it was closed.
 */
package app.login;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LoginBaseFragment fragment;

    public DialogDismissListener(LoginBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        this.fragment.setLoading(false);
    }
}
