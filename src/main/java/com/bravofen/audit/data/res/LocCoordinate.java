/*
 * Both doubles are 0.0 until set, so a coordinate that was never filled in looks the same as the
 * point at latitude 0, longitude 0.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

/** A position passed between screens: latitude and longitude ("log"). */
public class LocCoordinate implements Serializable {
    private double lat;
    private double log;

    public double getLat() {
        return this.lat;
    }

    public double getLog() {
        return this.log;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLog(double log) {
        this.log = log;
    }
}
