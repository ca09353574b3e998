/*
 * Dialog button listener that sends the owning fragment's activity back, so confirming an error
 * dialog on the comments screen also leaves that screen.
 */
package mytask.comments;

import android.content.DialogInterface;

public final class BackPressListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MyTaskCommentsFragment owner;

    public BackPressListener(MyTaskCommentsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The fragment passes 0, 1 or 2 for different failures, but every value, unknown ones
        // included, ends in onBackPressed.
        switch (action) {
            case 0:
                owner.activity.onBackPressed();
                break;
            case 1:
                owner.activity.onBackPressed();
                break;
            default:
                owner.activity.onBackPressed();
                break;
        }
    }
}
