/*
 * Button listener for the task-saved confirmation that SaveTaskCallback shows; it navigates back
 * only when the callback was built with goBack set, and otherwise the dialog simply closes.
 */
package app.audit.createtask;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final SaveTaskCallback owner;
    public final boolean goBack;

    public ConfirmClickListener(SaveTaskCallback owner, boolean goBack) {
        this.owner = owner;
        this.goBack = goBack;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (goBack)
            owner.fragment.activity.onBackPressed();
    }
}
