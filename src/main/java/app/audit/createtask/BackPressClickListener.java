/*
 * Dialog button listener that sends the hosting activity back when a schedule-loading message is
 * dismissed; ScheduleCallback creates one for each failure path, each with its own type code.
 */
package app.audit.createtask;

import android.content.DialogInterface;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
    public final ScheduleCallback owner;
    public final int type;

    public BackPressClickListener(ScheduleCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every type code, 0 to 3 or any other value, ends the same way: onBackPressed on the
        // activity reached through the ScheduleCallback's fragment.
        switch (type) {
            case 0:
                owner.fragment.activity.onBackPressed();
                break;
            case 1:
                owner.fragment.activity.onBackPressed();
                break;
            case 2:
                owner.fragment.activity.onBackPressed();
                break;
            default:
                owner.fragment.activity.onBackPressed();
                break;
        }
    }
}
