package com.calratec.signing.utils;

/**
 * A cubic Bezier segment between two captured points, shaped by two control points.
 */
public class Bezier {
    /** Samples used to measure the curve; ten chords are close enough for handwriting. */
    private static final int LENGTH_STEPS = 10;

    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    public Bezier set(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
        return this;
    }

    /**
     * Length of the curve in pixels, as the sum of the chords between evenly spaced samples. A
     * straight segment from (0,0) to (30,40) with its control points on the line gives 50.
     */
    public float length() {
        float length = 0;
        double px = startPoint.x;
        double py = startPoint.y;
        for (int i = 1; i <= LENGTH_STEPS; i++) {
            float t = ((float) i) / LENGTH_STEPS;
            double cx = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            double cy = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            length += (float) Math.sqrt((cx - px) * (cx - px) + (cy - py) * (cy - py));
            px = cx;
            py = cy;
        }
        return length;
    }

    /** One coordinate of the curve at t, from the four coordinates of its points. */
    private static double point(float t, float start, float c1, float c2, float end) {
        float u = 1 - t;
        return start * u * u * u
                + 3.0 * c1 * u * u * t
                + 3.0 * c2 * u * t * t
                + end * t * t * t;
    }
}
