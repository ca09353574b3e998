/* Stand-in for Firebase Firestore's GeoPoint (firebase-firestore is not served here): a stored latitude and longitude. */
package com.google.firebase.firestore;

import java.io.Serializable;

public class GeoPoint implements Serializable {
    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
