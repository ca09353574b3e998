/* Stand-in for com.google.android.gms.location.SettingsClient of Play services location (a host
   program, not on this host): checks the platform LocationManager's settings against the requests.
   Location must be on; a high-accuracy request needs the GPS provider, any other GPS or network. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean met = manager != null && manager.isLocationEnabled();
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            met = met && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationRequest.getPriority() != LocationRequest.PRIORITY_HIGH_ACCURACY
                    && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }
        return met ? Tasks.forResult(new LocationSettingsResponse())
                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                        "The location settings do not meet the request")));
    }
}
