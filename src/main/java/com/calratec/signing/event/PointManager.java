package com.calratec.signing.event;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.calratec.signing.utils.Bezier;
import com.calratec.signing.utils.ControlTimedPoints;
import com.calratec.signing.utils.TimedPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns touch samples into variable-width Bezier strokes on the ImageManager bitmap and SVG. It
 * also keeps a separate deduplicated list of raw points for ISO export.
 */
public class PointManager {

    private Paint paint;

    /**
     * Must be set by clear() or setRawSignatureData() before any point is added, because every add
     * reads it.
     */
    private List<TimedPoint> rawSignatureData;
    /**
     * Sliding window of input points. Between calls it holds at most three.
     */
    private List<TimedPoint> visualPoints = new ArrayList<>();
    /**
     * Pool of points reused by getNewPoint. Anything recycled here is overwritten later.
     */
    private List<TimedPoint> visualPointsCache = new ArrayList<>();
    private int minPenWidth;
    private int maxPenWidth;
    private View view;
    private ImageManager imageManager;

    private RectF dirtyRect;
    private float velocityFilterWeight;
    private float mLastTouchX;
    private float mLastTouchY;
    private float mLastVelocity;
    private float mLastWidth;
    private Bezier mBezierCached = new Bezier();
    private ControlTimedPoints mControlTimedPointsCached = new ControlTimedPoints();

    public PointManager(View view) {
        this.view = view;
        this.paint = new Paint();
        this.imageManager = new ImageManager(view, paint);
        this.dirtyRect = new RectF();

        // Round caps make every drawPoint in addBezier a round dot of the current stroke width.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Adds a Bezier curve free-form path to the Canvas
     * @param curve - a Bezier curve instance to draw
     * @param startWidth - line width at the start of this curve
     * @param endWidth - line width at the end of this curve
     */
    private void addBezier(Bezier curve,
                           float startWidth,
                           float endWidth) {
        // Append the curve to the signature_svg text
        imageManager.appendSvgBuilder(curve, (startWidth + endWidth) / 2);

        // Draw points on bitmap
        ensureSignatureBitmap();

        // The paint is shared, so the width changed in the loop is restored at the end.
        float originalWidth = paint.getStrokeWidth();
        // Width follows t cubed below, so it stays near startWidth for most of the curve: going
        // from 4 to 2, t = 0.5 gives 3.75.
        float widthDelta = endWidth - startWidth;

        // Add variable-sized points along the curve
        // Sample points at integer values along the curve
        float drawSteps = (float) Math.floor(curve.length());
        // One dot per unit of curve length. A curve shorter than one unit draws nothing but is
        // still added to the SVG. Because t stays below 1, the end point is left to the next
        // curve.
        for (int i = 0; i < drawSteps; i++) {
            float t = ((float) i) / drawSteps;
            float tt = t * t;
            float ttt = tt * t;
            float u = 1 - t;
            float uu = u * u;
            float uuu = uu * u;

            float x = uuu * curve.startPoint.x;
            x += 3 * uu * t * curve.control1.x;
            x += 3 * u * tt * curve.control2.x;
            x += ttt * curve.endPoint.x;

            float y = uuu * curve.startPoint.y;
            y += 3 * uu * t * curve.control1.y;
            y += 3 * u * tt * curve.control2.y;
            y += ttt * curve.endPoint.y;

            // set the variant width
            paint.setStrokeWidth(startWidth + ttt * widthDelta);
            // draw a point at every step
            imageManager.getSignatureBitmapCanvas().drawPoint(x, y, paint);
            // Set the incremental dirty rect to include the curve
            expandDirtyRect(x, y);
        }

        // Reset paint's stroke width
        paint.setStrokeWidth(originalWidth);
    }

    /**
     * Calculate control points for a Bezier line
     * @return start and end pair of control points
     */
    private ControlTimedPoints calculateCurveControlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        // A point is placed on the segment between the two midpoints in the ratio of the two
        // lengths. Both midpoints are then shifted so that point lands on s2. For s1 (0,0), s2
        // (10,0) and s3 (10,10), k is 0.5 and the split point is (7.5,2.5), giving control points
        // (7.5,-2.5) and (12.5,2.5).
        float dx1 = s1.x - s2.x;
        float dy1 = s1.y - s2.y;
        float dx2 = s2.x - s3.x;
        float dy2 = s2.y - s3.y;
        float m1X = (s1.x + s2.x) / 2;
        float m1Y = (s1.y + s2.y) / 2;
        float m2X = (s2.x + s3.x) / 2;
        float m2Y = (s2.y + s3.y) / 2;
        float pressure1 = (s1.pressure + s2.pressure) / 2;
        float pressure2 = (s2.pressure + s3.pressure) / 2;
        float azimuth1 = (s1.azimuth + s2.azimuth) / 2;
        float azimuth2 = (s2.azimuth + s3.azimuth) / 2;
        float altitude1 = (s1.altitude + s2.altitude) / 2;
        float altitude2 = (s2.altitude + s3.altitude) / 2;
        float l1 = (float) Math.sqrt((dx1 * dx1) + (dy1 * dy1));
        float l2 = (float) Math.sqrt((dx2 * dx2) + (dy2 * dy2));
        float dxm = (m1X - m2X);
        float dym = (m1Y - m2Y);
        float k = l2 / (l1 + l2);
        // Three identical points make both lengths zero, so k is 0/0 and falls back to zero.
        if (Float.isNaN(k)) k = 0.0f;
        float cmX = m2X + dxm * k;
        float cmY = m2Y + dym * k;

        float xc = s2.x - cmX;
        float yc = s2.y - cmY;

        // The returned holder is shared and both points come from the pool. Both take the
        // timestamp and penDown of s1.
        return mControlTimedPointsCached.set(
                getNewPoint(m1X + xc, m1Y + yc, pressure1, azimuth1, altitude1, s1.timestamp, s1.penDown),
                getNewPoint(m2X + xc, m2Y + yc, pressure2, azimuth2, altitude2, s1.timestamp, s1.penDown)
        );
    }

    /**
     * Expands the dirty region so that it includes the given point.
     * @param historicalX historical x coordinate
     * @param historicalY historical y coordinate
     */
    private void expandDirtyRect(float historicalX, float historicalY) {
        // Assumes resetDirtyRect set the rect first. A point cannot lie beyond both edges of such
        // a rect, hence the else-if.
        if (historicalX < getDirtyRect().left) {
            getDirtyRect().left = historicalX;
        } else if (historicalX > getDirtyRect().right) {
            getDirtyRect().right = historicalX;
        }

        if (historicalY < getDirtyRect().top) {
            getDirtyRect().top = historicalY;
        } else if (historicalY > getDirtyRect().bottom) {
            getDirtyRect().bottom = historicalY;
        }
    }

    /**
     * Return an instance of TimedPoint by reusing a point from the cache or createing a new point
     * and filling it with data.
     * @param x x-coordinate of a given point
     * @param y y-coordinate of a given point
     * @return a newly created TimedPoint or an existing composed from the given parameters
     */
    private TimedPoint getNewPoint(float x, float y,
                                   float pressure,
                                   float azimuth,
                                   float altitude,
                                   long timeStamp,
                                   boolean penDown) {
        int mCacheSize = visualPointsCache.size();
        TimedPoint timedPoint;
        // Taking from the end of the pool avoids shifting the list.
        if (mCacheSize == 0) {
            // Cache is empty, create a new point
            timedPoint = new TimedPoint(x, y, pressure, azimuth, altitude, timeStamp, penDown);
        } else {
            // Get point from cache
            timedPoint = visualPointsCache.remove(mCacheSize - 1);
            // Set it witn given parameters
            timedPoint = timedPoint.setToPoint(x, y, pressure, azimuth, altitude, timeStamp, penDown);
        }

        return timedPoint;
    }

    /**
     * Only the last stored point is compared, using exact float equality. Timestamp and penDown
     * are ignored, so a repeat at a new time is dropped, while a repeat after a different point is
     * kept.
     */
    private boolean isDuplicate(TimedPoint timedPoint) {

        if (rawSignatureData.size() > 0) {
            // dont create duplicate point at point store if point is already on the location
            TimedPoint existing = rawSignatureData.get(rawSignatureData.size() - 1);
            // do not add point to list if it is same as point at rawSignatureData list
            if (existing.x == timedPoint.x && existing.y == timedPoint.y && existing.pressure == timedPoint.pressure &&
                    existing.azimuth == timedPoint.azimuth && existing.altitude == timedPoint.altitude) {
                return true;
            }
        }
        return false;
    }

    private void recyclePoint(TimedPoint point) {
        visualPointsCache.add(point);
    }

    /**
     * Create a variable width according to the speed of the line.
     */
    private float strokeWidth(float velocity) {
        // Faster input draws thinner, but never below minPenWidth. With max 8 and min 2, velocity
        // 0 gives 8, velocity 1 gives 4 and velocity 5 gives 2.
        return Math.max(getMaxPenWidth() / (velocity + 1), getMinPenWidth());
    }

    public void addPoint(float x, float y,
                         float pressure,
                         float azimuth,
                         float altitude,
                         long timeStamp) {
        // Points added through this overload always count as pen down.
        addPoint(x, y, pressure, azimuth, altitude, timeStamp, true);
    }

    /**
     * Clears point manager. Removes all points from visual points list and signature data list.
     * Also clears the image manager.
     */
    public void clear() {
        visualPoints = new ArrayList<>();
        rawSignatureData = new ArrayList<>();

        // Velocity restarts from zero so the next stroke is not smoothed against the previous one.
        mLastVelocity = 0;
        // Integer division: widths 3 and 6 start at 4.
        mLastWidth = (minPenWidth + maxPenWidth) / 2;
        imageManager.clear();
    }

    public void clearVisualPoints() {
        // Raw data and the pool are untouched, and the removed points are not returned to the
        // pool.
        visualPoints.clear();
    }

    /**
     * Draws the signature bitmap onto the given canvas.
     * @param canvas use to draw image manager content into
     */
    public void draw(Canvas canvas) {
        imageManager.draw(canvas);
    }

    public void enrichRawSignature(float x,
                                   float y,
                                   float pressure,
                                   float azimuth,
                                   float altitude,
                                   long timeStamp,
                                   boolean penDown) {
        // Create a new TimedPoint
        TimedPoint timedPoint = new TimedPoint(x, y, pressure, azimuth, altitude, timeStamp, penDown);
        // Goes to the raw list only. Nothing is drawn, and this point never enters the pool.
        if (!isDuplicate(timedPoint)) {
            rawSignatureData.add(timedPoint);
        }
    }

    public void ensureSignatureBitmap() {
        imageManager.ensureSignatureBitmap();
    }

    public RectF getDirtyRect() {
        return dirtyRect;
    }

    // Get signature data in ISO format
    /**
     * Generates ISO format of signature data from the historical data.
     * This historical data list contains all points of the signature.
     *
     * @return a byte array containing signature data in ISO format
     */
    public byte[] getISO2007Data() {
        // Size and DPI are read at call time, not when the points were captured.
        SignatureManager signatureManager = new SignatureManager(getRawSignatureData(), view.getWidth(), view.getHeight(), imageManager.getDpi());
        return signatureManager.getISO2007Data();
    }

    /**
     * Generates ISO format of signature data from the historical data.
     * This historical data list contains all points of the signature.
     *
     * @return a byte array containing signature data in ISO format
     */
    public byte[] getISO2014Data() {
        SignatureManager signatureManager = new SignatureManager(getRawSignatureData(), view.getWidth(), view.getHeight(), imageManager.getDpi());
        return signatureManager.getISO2014Data();
    }

    public int getMaxPenWidth() {
        return maxPenWidth;
    }

    public int getMinPenWidth() {
        return minPenWidth;
    }

    public List<TimedPoint> getRawSignatureData() {
        // Returns the live list, not a copy; later points are appended to it.
        return rawSignatureData;
    }

    public Bitmap getSignatureAsBitmap() {
        return imageManager.getSignatureAsBitmap();
    }

    /**
     * Returns signature as JPEG image.
     *
     * @return signature as a byte array containing JPEG image
     */
    public byte[] getSignatureAsJPEG() {
        return imageManager.getSignatureAsJPEG();
    }

    public Bitmap getSignatureBitmap() {
        return imageManager.getSignatureBitmap();
    }

    public Canvas getSignatureBitmapCanvas() {
        return imageManager.getSignatureBitmapCanvas();
    }

    /**
     * Gets the signature as an SVG
     * @return String SVG representation for signature.
     */
    public String getSignatureSvg() {
        return imageManager.getSignatureSvg();
    }

    public Bitmap getTransparentSignatureBitmap() {
        return imageManager.getTransparentSignatureBitmap();
    }

    public float getVelocityFilterWeight() {
        return velocityFilterWeight;
    }

    public float getmLastTouchX() {
        return mLastTouchX;
    }

    public float getmLastTouchY() {
        return mLastTouchY;
    }

    public float getmLastVelocity() {
        return mLastVelocity;
    }

    public float getmLastWidth() {
        return mLastWidth;
    }

    public void resetDirtyRect(float eventX, float eventY) {
        // Starts the rect as the span from the last touch to this event. Call it before adding
        // points so that addBezier can widen it.
        getDirtyRect().left = Math.min(getmLastTouchX(), eventX);
        getDirtyRect().right = Math.max(getmLastTouchX(), eventX);
        getDirtyRect().top = Math.min(getmLastTouchY(), eventY);
        getDirtyRect().bottom = Math.max(getmLastTouchY(), eventY);
    }

    public void setMaxPenWidth(int maxPenWidth) {
        this.maxPenWidth = maxPenWidth;
    }

    public void setMinPenWidth(int minPenWidth) {
        this.minPenWidth = minPenWidth;
    }

    public void setPenColor(int penColor) {
        this.paint.setColor(penColor);
    }

    public void setRawSignatureData(List<TimedPoint> rawSignatureData) {
        // Kept by reference; later points are appended to the given list.
        this.rawSignatureData = rawSignatureData;
    }

    public void setVelocityFilterWeight(float velocityFilterWeight) {
        this.velocityFilterWeight = velocityFilterWeight;
    }

    public void setmLastTouchX(float mLastTouchX) {
        this.mLastTouchX = mLastTouchX;
    }

    public void setmLastTouchY(float mLastTouchY) {
        this.mLastTouchY = mLastTouchY;
    }

    public void setmLastVelocity(float mLastVelocity) {
        this.mLastVelocity = mLastVelocity;
    }

    public void setmLastWidth(float mLastWidth) {
        this.mLastWidth = mLastWidth;
    }

    /**
     * Adds point to the list of visual points and recalculates control points for drawing Bezier.
     * @param x current point axis x
     * @param y current point axis y
     */
    public void addPoint(float x, float y,
                         float pressure,
                         float azimuth,
                         float altitude,
                         long timeStamp,
                         boolean penDown) {
        TimedPoint newPoint = getNewPoint(x, y, pressure, azimuth, altitude, timeStamp, penDown);
        addPoint(newPoint);
    }

    /**
     * Gets signature image as JPEG
     * @param trimWhiteSpace trim extra whitespace from signature before exporting.
     * @return signature as a byte array containing JPEG image
     */
    public byte[] getSignatureAsJPEG(boolean trimWhiteSpace) {
        return imageManager.getSignatureAsJPEG(trimWhiteSpace);
    }

    /**
     * This is similar to {@link #getTransparentSignatureBitmap()} but this method allows
     * you to specify whether you would like extra whitespace (whitespace without any drawing) around the image
     * to be cropped.
     *
     * @param trimWhiteSpace specify true if you would like to crop extra white space around signature
     * @return the cropped signature bitmap
     */
    public Bitmap getTransparentSignatureBitmap(boolean trimWhiteSpace) {
        return imageManager.getTransparentSignatureBitmap(trimWhiteSpace);
    }

    private void addPoint(TimedPoint newPoint) {
        visualPoints.add(newPoint);
        // Add new point to the history
        TimedPoint timedPoint = newPoint.clone();
        // The visual point is pooled and later overwritten, so the raw list stores a clone.
        if (!isDuplicate(timedPoint)) {
            rawSignatureData.add(timedPoint);
        }

        int pointsCount = visualPoints.size();

        // With four points, the curve runs from point 1 to point 2, while points 0 and 3 only
        // shape its ends. Drawing therefore lags one point behind the input.
        if (pointsCount > 3) {

            ControlTimedPoints tmp = calculateCurveControlPoints(visualPoints.get(0), visualPoints.get(1), visualPoints.get(2));
            // Read before the next call, which overwrites the shared holder. Only c2 of the first
            // triple and c1 of the second are kept.
            TimedPoint c2 = tmp.c2;
            recyclePoint(tmp.c1);

            tmp = calculateCurveControlPoints(visualPoints.get(1), visualPoints.get(2), visualPoints.get(3));
            TimedPoint c3 = tmp.c1;
            recyclePoint(tmp.c2);

            Bezier curve = mBezierCached.set(visualPoints.get(1), c2, c3, visualPoints.get(2));

            TimedPoint startPoint = curve.startPoint;
            TimedPoint endPoint = curve.endPoint;

            float velocity = endPoint.velocityFrom(startPoint);
            // A NaN velocity counts as zero. The blend below is exponential smoothing: with weight
            // 0.9, a new velocity of 2 and a last velocity of 1 give 1.9.
            velocity = Float.isNaN(velocity) ? 0.0f : velocity;

            // Smooth the velocity with the previous one
            velocity = getVelocityFilterWeight() * velocity
                    + (1 - getVelocityFilterWeight()) * getmLastVelocity();

            // The new width is a function of the velocity. Higher velocities
            // correspond to thinner strokes.
            float newWidth = strokeWidth(velocity);

            // The Bezier's width starts out as last curve's final width, and
            // gradually changes to the stroke width just calculated. The new
            // width calculation is based on the velocity between the Bezier's
            // start and end mPoints.
            addBezier(curve, getmLastWidth(), newWidth);

            // Stored only after drawing, because addBezier starts from the previous width.
            setmLastVelocity(velocity);
            setmLastWidth(newWidth);

            // Remove the first element from the list,
            // so that we always have no more than 4 mPoints in mPoints array.
            recyclePoint(visualPoints.remove(0));

            recyclePoint(c2);
            recyclePoint(c3);

        } else if (pointsCount == 1) {
            // Duplicate the first point
            TimedPoint firstPoint = visualPoints.get(0);
            // Doubling the first point lets the first curve start at touch-down. That curve is
            // drawn on the third call of the stroke.
            visualPoints.add(getNewPoint(firstPoint.x, firstPoint.y,
                    firstPoint.pressure, firstPoint.azimuth, firstPoint.altitude,
                    firstPoint.timestamp, firstPoint.penDown));
        }
    }
}
