package com.calratec.signing.utils;

import glyphdata.GlyphRecord;
import glyphdata.StrokePoint;

/**
 * Turns captured pad points into the physical values a signature record stores: position in
 * metres, pressure times the device's factor, pen angles in radians and the time since the
 * previous point in seconds. Points must be converted in capture order, since each one is timed
 * against the one before.
 */
public class PointConverter {

    private static final double METRES_PER_INCH = 0.0254;

    private final int dpi;
    private final double timeUnitsPerSecond;
    private final float pressureFactor;
    private long lastTimestamp = -1;

    /**
     * @param dpi display density the pixel positions were captured at
     * @param timeUnitsPerSecond units of the point timestamps in one second (1000 for
     *                           milliseconds)
     * @param pressureFactor factor that brings the device's pressure reading to full scale
     */
    public PointConverter(int dpi, double timeUnitsPerSecond, float pressureFactor) {
        this.dpi = dpi;
        this.timeUnitsPerSecond = timeUnitsPerSecond;
        this.pressureFactor = pressureFactor;
    }

    /**
     * Converts position, pressure, azimuth, altitude and time. At 254 dpi, x 100 px gives 0.01 m;
     * the first point has a time step of 0. An azimuth below zero is turned into its positive
     * equivalent (0 to 2 pi), since the record stores angles unsigned.
     */
    public GlyphRecord convertFiveDPoint(TimedPoint point) {
        // StrokePoint's fields follow the record's channels: twist is AZ, tilt is EL and altitude
        // is DT, the time step.
        StrokePoint converted = new StrokePoint();
        converted.x = (float) (point.x / dpi * METRES_PER_INCH);
        converted.y = (float) (point.y / dpi * METRES_PER_INCH);
        converted.pressure = point.pressure * pressureFactor;
        converted.twist = point.azimuth < 0 ? (float) (point.azimuth + 2 * Math.PI) : point.azimuth;
        converted.tilt = Math.max(0f, point.altitude);
        converted.altitude = lastTimestamp < 0
                ? 0f
                : (float) ((point.timestamp - lastTimestamp) / timeUnitsPerSecond);
        converted.inContact = point.penDown;
        lastTimestamp = point.timestamp;
        return converted;
    }
}
