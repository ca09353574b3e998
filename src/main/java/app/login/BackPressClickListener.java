/*
 * Handles a dialog button press by sending the held RemindPinFragment's activity back one step;
 * both branches of the mode switch call onBackPressed, so any mode value gives the same result.
 */
package app.login;

import android.content.DialogInterface;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RemindPinFragment fragment;

    public BackPressClickListener(RemindPinFragment iFragment, int iMode) {
        mode = iMode;
        fragment = iFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                this.fragment.activity.onBackPressed();
                return;
            }
            default: {
                this.fragment.activity.onBackPressed();
                return;
            }

        }
    }
}
