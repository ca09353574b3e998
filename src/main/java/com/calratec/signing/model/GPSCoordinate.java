/*
 * Mutable serializable latitude and longitude pair; the constructor sets both and each setter
 * changes one.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class GPSCoordinate implements Serializable {
    /**
     * No unit or range is enforced here; both values are stored exactly as passed.
     */
    private double latitude;
    private double longitude;

    public GPSCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
