/*
 * Stores a signature stroke as six parallel lists, one per channel (x, y, pressure, azimuth,
 * altitude, timestamp), where index i in every list describes the same sample. addTimedPoint
 * appends to all six at once, which keeps them the same length. The setters replace lists one at a
 * time, so the lengths stay equal only if callers pass lists of equal length.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.TimedPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignatureWord implements Serializable {
    private List<Double> xScreen;
    private List<Double> yScreen;
    private List<Double> pressure;
    private List<Double> azimuth;
    private List<Double> altitude;
    private List<Long> timestamp;

    public SignatureWord()
    {
        xScreen=new ArrayList<>();
        yScreen=new ArrayList<>();
        pressure=new ArrayList<>();
        azimuth=new ArrayList<>();
        altitude=new ArrayList<>();
        timestamp=new ArrayList<>();
    }

    public void addTimedPoint(TimedPoint timedPoint)
    {
        // Adding 0d promotes the point's numeric field to double before autoboxing, so each value
        // fits List<Double> whatever numeric type the field has.
        xScreen.add(0d + timedPoint.x);
        yScreen.add(0d + timedPoint.y);
        pressure.add(0d + timedPoint.pressure);
        azimuth.add(0d + timedPoint.azimuth);
        altitude.add(0d + timedPoint.altitude);
        timestamp.add(Long.valueOf(timedPoint.timestamp));
    }

    /**
     * Getters hand out the stored lists themselves, so a caller's edits change this word and can
     * break the equal-length rule.
     */
    public List<Double> getAltitude() {
        return altitude;
    }

    public List<Double> getAzimuth() {
        return azimuth;
    }

    public List<Double> getPressure() {
        return pressure;
    }

    public List<Long> getTimestamp() {
        return timestamp;
    }

    public List<Double> getxScreen() {
        return xScreen;
    }

    public List<Double> getyScreen() {
        return yScreen;
    }

    public void setAltitude(List<Double> altitude) {
        this.altitude = altitude;
    }

    public void setAzimuth(List<Double> azimuth) {
        this.azimuth = azimuth;
    }

    public void setPressure(List<Double> pressure) {
        this.pressure = pressure;
    }

    public void setTimestamp(List<Long> timestamp) {
        this.timestamp = timestamp;
    }

    public void setxScreen(List<Double> xScreen) {
        this.xScreen = xScreen;
    }

    public void setyScreen(List<Double> yScreen) {
        this.yScreen = yScreen;
    }
}
