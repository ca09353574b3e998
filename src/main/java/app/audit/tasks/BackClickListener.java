/*
 * Dialog button listener that returns from the current screen: every value of which calls
 * onBackPressed on the host's activity, so the value passed makes no difference to the result.
 */
package app.audit.tasks;

import android.content.DialogInterface;

public final class BackClickListener implements DialogInterface.OnClickListener {

    public final int which;
    public final MyTaskFragment host;

    public BackClickListener(MyTaskFragment host, int which) {
        this.which = which;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        switch (which) {
            case 0:
                host.activity.onBackPressed();
                break;
            case 1:
                host.activity.onBackPressed();
                break;
            default:
                host.activity.onBackPressed();
                break;
        }
    }
}
