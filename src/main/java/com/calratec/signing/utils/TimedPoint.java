/*
 * Mutable pen sample holding position in pixels, pressure, azimuth, altitude, timestamp and pen
 * state, with distance and speed measured between two samples.
 */
package com.calratec.signing.utils;

public class TimedPoint {
    public float x;
    public float y;
    public float pressure;
    public float azimuth;
    public float altitude;
    public long timestamp;
    public boolean penDown;

    public TimedPoint(float x, float y, float pressure, float azimuth, float altitude, long timestamp, boolean penDown) {
        // Goes through setToPoint, so the constructor and a later reset set all seven fields the
        // same way.
        setToPoint(x, y, pressure, azimuth, altitude, timestamp, penDown);
    }

    /**
     * Returns this, so a reused point can be reset and handed on in one expression.
     */
    public TimedPoint setToPoint(float x, float y, float pressure, float azimuth, float altitude, long timestamp, boolean penDown) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.azimuth = azimuth;
        this.altitude = altitude;
        this.timestamp = timestamp;
        this.penDown = penDown;
        return this;
    }

    /**
     * Speed from start to this point in pixels per millisecond; 0 when it can't be computed.
     */
    public float velocityFrom(TimedPoint start) {
        long diff = this.timestamp - start.timestamp;
        // A zero or negative gap counts as one millisecond, so two samples 10 px apart with equal
        // timestamps give 10, not infinity.
        if (diff <= 0) {
            diff = 1;
        }
        float velocity = distanceTo(start) / diff;
        if (Float.isInfinite(velocity) || Float.isNaN(velocity)) {
            velocity = 0;
        }
        return velocity;
    }

    public float distanceTo(TimedPoint point) {
        return (float) Math.sqrt(Math.pow(point.x - this.x, 2) + Math.pow(point.y - this.y, 2));
    }

    @Override
    public TimedPoint clone() {
        return new TimedPoint(x, y, pressure, azimuth, altitude, timestamp, penDown);
    }
}
