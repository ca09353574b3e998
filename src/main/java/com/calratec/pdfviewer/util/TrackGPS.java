/*
 * Reads the position once, in the constructor; the getters return the stored values and never ask
 * the providers again. canGetLocation tells a real fix at 0,0 apart from having no fix.
 */
package com.calratec.pdfviewer.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device position to stamp on a signature: the newest last-known fix of the GPS and network
 * providers. Without location permission or any fix, latitude and longitude stay 0.
 */
public class TrackGPS {
    private double latitude;
    private double longitude;
    private boolean canGetLocation;

    public TrackGPS(Context context) {
        Location location = lastLocation(context);
        // With no fix the fields keep their defaults: false, 0 and 0.
        if (location != null) {
            canGetLocation = true;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    private static Location lastLocation(Context context) {
        // Null when context is null or when neither fine nor coarse location permission is
        // granted; either one is enough.
        if (context == null
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Of the two providers' last fixes, the one with the larger time wins; for example, a
        // network fix taken after the GPS fix replaces it.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // The comparison is strict, so on equal times the GPS fix, checked first, is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // provider not present or not allowed: try the next one
            }
        }
        return best;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
