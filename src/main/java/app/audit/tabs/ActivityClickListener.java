/*
 * Dialog button listener for ActivitiesListFragment's error dialogs. Whichever button is pressed
 * and whichever which value it was built with, it calls onBackPressed on the owner's activity.
 */
package app.audit.tabs;

import android.content.DialogInterface;

public final class ActivityClickListener implements DialogInterface.OnClickListener {
    /**
     * Set by the caller: 0 for an invalid resource, 1 for an empty body, 2 for an exception, 3 for
     * a non-200 status.
     */
    public final int which;

    // fragment whose host activity is closed on click
    public final ActivitiesListFragment owner;

    public ActivityClickListener(ActivitiesListFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (which) {
            case 0: {
                owner.activity.onBackPressed();
                break;
            }
            case 1: {
                owner.activity.onBackPressed();
                break;
            }
            case 2: {
                owner.activity.onBackPressed();
                break;
            }
            default: {
                owner.activity.onBackPressed();
                break;
            }
        }


    }

}
