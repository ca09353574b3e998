/*
 * Takes one location fix for a task detail screen: on the first update it stops SmartLocation
 * updates, hides the menu activity's loading indicator and hands the location to the owner's range
 * check.
 */
package app.audit.callbacks;

import android.location.Location;

import com.bravofen.audit.activity.MenuActivity;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

public final class LocationUpdateListener implements OnLocationUpdatedListener {
    public final TaskDetailFragment owner;

    public LocationUpdateListener(TaskDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationUpdated(Location location) {
        boolean inProgress = TaskDetailFragment.notInProgress;
        // Stopping first keeps later updates from running the range check again; owner.activity
        // must be a MenuActivity for the next cast.
        SmartLocation.with(owner.activity).location().stop();
        ((MenuActivity) owner.activity).hideLoading();
        owner.checkLocationInRange(location);
    }
}
