/* Stand-in for com.google.android.gms.location.LocationCallback of Play services location (a host
   program, not on this host): told each fix the fused location client (FusedLocationProviderClient) reads. */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
