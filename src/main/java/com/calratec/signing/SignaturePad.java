package com.calratec.signing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.event.PointManager;
import com.calratec.signing.exception.SignatureEmptyException;
import com.calratec.signing.exception.SignatureMultipleTouchException;
import com.calratec.signing.exception.SignaturePointerIsNotPenException;
import com.calratec.signing.utils.IsoType;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The handwriting area. Every touch sample (with its pressure, pen angles and time) is kept for
 * the signature record, and the strokes are drawn as variable-width Bezier curves on a bitmap.
 */
public class SignaturePad extends View {

    private static final float MIN_PEN_WIDTH_DP = 2f;
    private static final float MAX_PEN_WIDTH_DP = 5f;
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final PointManager pointManager;
    private final Paint borderPaint = new Paint();

    private boolean isEmpty;
    /** Set when any sample of the signature came from a finger, mouse or unknown tool. */
    private boolean nonPenPointerUsed;
    /** Most pointers seen down at once since the pad was cleared. */
    private int maxTouchCount;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointManager = new PointManager(this);
        pointManager.setMinPenWidth(Math.round(MIN_PEN_WIDTH_DP * density));
        pointManager.setMaxPenWidth(Math.round(MAX_PEN_WIDTH_DP * density));
        pointManager.setVelocityFilterWeight(VELOCITY_FILTER_WEIGHT);
        pointManager.setPenColor(Color.BLACK);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(density);
        clear();
    }

    /** Removes every stroke and sample, and forgets which pointers touched the pad. */
    public void clear() {
        pointManager.clear();
        isEmpty = true;
        nonPenPointerUsed = false;
        maxTouchCount = 0;
        invalidate();
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * The captured signature as a biometric signature record in the given layout.
     *
     * @throws SignaturePointerIsNotPenException when a non-stylus pointer drew while only a pen may
     *                                           sign
     * @throws SignatureMultipleTouchException  when more than one pointer touched the pad at once
     */
    public byte[] getISOData(IsoType type) throws SignaturePointerIsNotPenException, SignatureMultipleTouchException {
        if (nonPenPointerUsed && !SignaturePadConfiguration.isAllowNonPenPointer()) {
            throw new SignaturePointerIsNotPenException();
        }
        if (maxTouchCount > 1) {
            throw new SignatureMultipleTouchException(maxTouchCount);
        }
        return type == IsoType.ISO2007 ? pointManager.getISO2007Data() : pointManager.getISO2014Data();
    }

    /**
     * Writes the signature record to out, for instance into a signature file.
     *
     * @throws SignatureEmptyException when nothing has been drawn since the last clear
     */
    public void writeISOData(OutputStream out, IsoType type) throws IOException, SignatureEmptyException,
            SignaturePointerIsNotPenException, SignatureMultipleTouchException {
        if (isEmpty) {
            throw new SignatureEmptyException();
        }
        out.write(getISOData(type));
    }

    /**
     * The strokes on a transparent background, at the pad's size or, with trimWhiteSpace, cropped
     * to the drawn area (null when nothing is drawn).
     */
    public Bitmap getTransparentSignatureBitmap(boolean trimWhiteSpace) {
        return pointManager.getTransparentSignatureBitmap(trimWhiteSpace);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap takes the pad's size; a pad resized before anyone signs starts again at the
        // new size.
        if (isEmpty && w > 0 && h > 0) {
            pointManager.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        pointManager.draw(canvas);
        if (!SignaturePadConfiguration.isBorderless()) {
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        maxTouchCount = Math.max(maxTouchCount, event.getPointerCount());
        if (event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS) {
            nonPenPointerUsed = true;
        }

        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A new stroke is not joined to the end of the previous one.
                pointManager.clearVisualPoints();
                pointManager.setmLastTouchX(x);
                pointManager.setmLastTouchY(y);
                pointManager.resetDirtyRect(x, y);
                addSamples(event);
                break;
            case MotionEvent.ACTION_MOVE:
                pointManager.resetDirtyRect(x, y);
                addSamples(event);
                isEmpty = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointManager.resetDirtyRect(x, y);
                addSamples(event);
                // The pen-up sample: no force, and not in contact. It marks where the stroke ends.
                pointManager.enrichRawSignature(x, y, 0f, azimuth(event, -1), altitude(event, -1),
                        event.getEventTime(), false);
                isEmpty = false;
                break;
            default:
                return false;
        }
        pointManager.setmLastTouchX(x);
        pointManager.setmLastTouchY(y);

        RectF dirty = pointManager.getDirtyRect();
        int margin = pointManager.getMaxPenWidth();
        invalidate((int) (dirty.left - margin), (int) (dirty.top - margin),
                (int) (dirty.right + margin), (int) (dirty.bottom + margin));
        return true;
    }

    /** Adds the batched samples of a move first, then the event's own. */
    private void addSamples(MotionEvent event) {
        for (int h = 0; h < event.getHistorySize(); h++) {
            pointManager.addPoint(event.getHistoricalX(h), event.getHistoricalY(h),
                    event.getHistoricalPressure(h), azimuth(event, h), altitude(event, h),
                    event.getHistoricalEventTime(h));
        }
        pointManager.addPoint(event.getX(), event.getY(), event.getPressure(),
                azimuth(event, -1), altitude(event, -1), event.getEventTime());
    }

    /** The pen's direction in radians (0 is up); sample -1 is the event's current one. */
    private static float azimuth(MotionEvent event, int sample) {
        return sample < 0 ? event.getOrientation() : event.getHistoricalOrientation(sample);
    }

    /** The pen's elevation above the surface in radians: pi/2 for a pen held upright. */
    private static float altitude(MotionEvent event, int sample) {
        float tilt = sample < 0
                ? event.getAxisValue(MotionEvent.AXIS_TILT)
                : event.getHistoricalAxisValue(MotionEvent.AXIS_TILT, sample);
        return (float) (Math.PI / 2 - tilt);
    }
}
