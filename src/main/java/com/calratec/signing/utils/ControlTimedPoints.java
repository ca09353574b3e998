package com.calratec.signing.utils;

/**
 * The two control points of a cubic Bezier segment. One holder is reused for every segment, so
 * read both points before the next set call.
 */
public class ControlTimedPoints {
    public TimedPoint c1;
    public TimedPoint c2;

    public ControlTimedPoints set(TimedPoint c1, TimedPoint c2) {
        this.c1 = c1;
        this.c2 = c2;
        return this;
    }
}
