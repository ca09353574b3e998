/* Stand-in for com.google.android.gms.location.LocationSettingsResponse of Play services location (a
   host program, not on this host): the answer of a settings check that the device's settings meet. */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
