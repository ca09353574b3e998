/*
 * Checks that location can be used and obtains a single fix for a waiting caller.
 * ensureLocationEnabled runs checks in order, stopping at the first failure with a warning dialog:
 * mock location, then high accuracy mode, then the GPS provider, then the location switch. When
 * all checks pass it hands off to checkLocationSettings2, which asks the settings client and
 * continues in TaskCompletionHandler. Fixes arrive in locationCallback, which stores lastLocation
 * as shared static state and delivers it once to pendingCallback. toGeoPoint reads that stored
 * fix.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import app.callbacks.BaseActivity;
import app.events.EventEncoder;
import app.location.LocationListener;
import app.screen.ActionClickListener;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.firestore.GeoPoint;

import java.util.ArrayList;

public final class LocationHelper {
    /**
     * The last fix seen by locationCallback, possibly null; toGeoPoint reads it.
     */
    public static Location lastLocation;
    /**
     * The one-shot receiver of the next non-null fix, cleared after delivery.
     */
    public static LocationListener pendingCallback;

    public static final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult locationResult) {
            // Updates are removed as soon as a result carries a fix, so each request yields one
            // location. A null fix leaves updates running.
            if (locationResult.getLastLocation() != null) {
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppConfig.instance);
                fusedLocationClient.removeLocationUpdates(LocationHelper.locationCallback);
            }

            // Stored even when null, which overwrites any earlier fix.
            lastLocation = locationResult.getLastLocation();
            if (pendingCallback != null) {
                Location location = lastLocation;
                if (location != null) {
                    // API 31 and later use isMock, while older versions use isFromMockProvider. A
                    // mock fix goes to onMockLocation instead of onLocationReceived.
                    if (Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider()) {
                        pendingCallback.onMockLocation();
                    } else {
                        pendingCallback.onLocationReceived(locationResult.getLastLocation());
                    }
                    // Cleared only after a non-null fix, so a null result leaves the caller
                    // waiting for the next one.
                    pendingCallback = null;
                }
            }
        }
    };

    public static void ensureLocationEnabled(EventEncoder callback, BaseActivity activity) {
        Location location = null;

        // The last known network fix is read only when either location permission is granted.
        // Without one, location stays null and the mock check below is skipped.
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location != null && location.isFromMockProvider()) {
            DialogHelper.showWarningWithAction(activity, R.string.alert_fake_location, new ActionClickListener(callback, 7));
            return;
        }

        int locationMode;
        try {
            locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.getMessage();
            locationMode = Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        }
        // A mode setting that cannot be read was set to high accuracy above, so this check passes.
        boolean isHighAccuracyMode = (locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        if (!isHighAccuracyMode) {
            DialogHelper.showWarningWithAction(
                    activity,
                    R.string.alert_location_high_accuracy,
                    new LocationSettingsClickListener(activity, callback, 0)
            );
            return;
        }

        boolean isGpsEnabled = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGpsEnabled) {
            DialogHelper.showWarningWithAction(
                    activity,
                    R.string.alert_gps_disabled,
                    new LocationSettingsClickListener(activity, callback, 1)
            );
            return;
        }

        boolean isLocationOn;
        try {
            isLocationOn = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE) != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.getMessage();
            // An unreadable setting counts as location off and leads to the battery saver warning.
            isLocationOn = false;
        }

        if (!isLocationOn) {
            DialogHelper.showWarningWithAction(
                    activity,
                    R.string.alert_battery_saver_on,
                    new LocationSettingsClickListener(activity, callback, 2)
            );
            return;
        }

        // Reached only when every check above has passed. The PendingRequest carries the callback
        // and the activity into the settings check.
        checkLocationSettings2(activity, new PendingRequest(callback, activity));
    }

    public static GeoPoint toGeoPoint() {
        Location location = lastLocation;
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Returns null when there is no fix or the coordinates fall outside valid ranges, e.g.
            // latitude 91.0 or a NaN longitude. The bounds themselves, ±90 and ±180, are accepted.
            return !Double.isNaN(latitude) && latitude >= -90.0 && latitude <= 90.0 && !Double.isNaN(longitude) && !(longitude < -180.0) && !(longitude > 180.0) ? new GeoPoint(latitude, longitude) : null;
        } else {
            return null;
        }
    }

    public static void checkLocationSettings2(Context context, PendingRequest callback) {
        // High accuracy every 20 s, at most every 10 s; the builder checks the priority.
        LocationRequest request = new LocationRequest.Builder(100, 20000L).setMinUpdateIntervalMillis(10000L).build();
        ArrayList requests = new ArrayList<>();
        requests.add(request);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        // The outcome, together with the request and the pending callback, continues in
        // TaskCompletionHandler mode 0.
        settingsClient.checkLocationSettings(settingsRequest).addOnCompleteListener(new TaskCompletionHandler(context, callback, request, 0));
    }
}
