package app.audit.callbacks;

import android.location.Location;

import com.bravofen.audit.activity.MenuActivity;

import location.LocationCallback;
import location.MapBuilderProvider;

public final class LocationUpdateListener implements LocationCallback {
    public final TaskDetailFragment owner;

    public LocationUpdateListener(TaskDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        boolean inProgress = TaskDetailFragment.notInProgress;
        // Stops location updates before hiding the loading state and checking the range. This way
        // the range check uses this fix.
        MapBuilderProvider.get(owner.activity).build().locationService.stop();
        ((MenuActivity) MenuActivity.class.cast(owner.activity)).hideLoading();
        owner.checkLocationInRange(location);
    }
}
