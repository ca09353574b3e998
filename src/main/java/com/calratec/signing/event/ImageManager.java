package com.calratec.signing.event;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;

import com.calratec.signing.utils.Bezier;
import com.calratec.signing.utils.SvgBuilder;

import java.io.ByteArrayOutputStream;

/**
 * Owns the signature bitmap, its canvas and an SVG record of the same strokes. The bitmap is
 * created lazily at the view's size.
 */
class ImageManager {

    private Bitmap signatureBitmap = null;
      private SvgBuilder svgBuilder;
    private Paint paint;
    private View view;
    private Canvas signatureBitmapCanvas = null;

    public ImageManager(View view, Paint paint) {
        this.view = view;
        this.paint = paint;
        this.svgBuilder = new SvgBuilder();
    }

    /**
     * Overwrites the JFIF APP0 density fields, so the data must begin with that segment. Offset 13
     * is the units byte (1 means dots per inch), followed by X and Y density as big-endian 16-bit
     * values. A dpi of 320 writes 0x01 0x40; only the low 16 bits are kept.
     */
    private static void setJpegDpi(byte[] imageData, int dpi) {
        imageData[13] = 0x01;
        imageData[13 + 1] = (byte) (dpi >> 8);
        imageData[13 + 2] = (byte) (dpi & 0xff);
        imageData[13 + 3] = (byte) (dpi >> 8);
        imageData[13 + 4] = (byte) (dpi & 0xff);
    }

    public void appendSvgBuilder (Bezier curve, float strokeWidth) {
        svgBuilder.append(curve, strokeWidth);
    }

    /**
     * A bitmap that already existed is replaced by a blank one at the current view size. One that
     * was never created stays null.
     */
    public void clear () {
        if (this.signatureBitmap != null) {
            this.signatureBitmap = null;
            this.ensureSignatureBitmap();
        }
        svgBuilder.clear();
    }

    public void draw(Canvas canvas) {
        if (this.getSignatureBitmap() != null) {
            canvas.drawBitmap(this.getSignatureBitmap(), 0, 0, paint);
        }
    }

    /** Creates the signature bitmap and its canvas if they do not exist yet. */
    public void ensureSignatureBitmap() {
        if (signatureBitmap == null) {
            // The size is fixed here. The view must already be laid out, because
            // Bitmap.createBitmap rejects a zero width or height.
            signatureBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            signatureBitmapCanvas = new Canvas(signatureBitmap);
        }
    }

    /**
     * Returns Display DPI
     *
     * @return display DPI
     */
    public int getDpi() {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    /**
     * Get the current signature as a bitmap
     *
     * @return Signatures as a Bitmap
     */
    public Bitmap getSignatureAsBitmap() {
        return getSignatureAsBitmap(false);
    }

    /**
     * Returns signature as JPEG image.
     *
     * @return signature as a byte array containing JPEG image
     */
    public byte[] getSignatureAsJPEG() {
        return getSignatureAsJPEG(false);
    }

    public Bitmap getSignatureBitmap() {
        return signatureBitmap;
    }

    /**
     * Gets the canvas that draws into the signature bitmap.
     * @return canvas for signature bitmap
     */
    public Canvas getSignatureBitmapCanvas() {
        return signatureBitmapCanvas;
    }

    /**
     * Gets the signature as an SVG
     * @return String SVG representation for signature.
     */
    public String getSignatureSvg() {
        // Creates the bitmap as a side effect when none exists yet, so the SVG size matches the
        // view.
        int canvasWidth = getTransparentSignatureBitmap().getWidth();
        int canvasHeight = getTransparentSignatureBitmap().getHeight();

        return svgBuilder.build(canvasWidth, canvasHeight);
    }

    public Bitmap getTransparentSignatureBitmap() {
        ensureSignatureBitmap();
        return getSignatureBitmap();
    }

    public void setSignatureBitmap(Bitmap signatureBitmap) {
        this.signatureBitmap = signatureBitmap;
    }

    public void setSignatureBitmapCanvas(Canvas signatureBitmapCanvas) {
        this.signatureBitmapCanvas = signatureBitmapCanvas;
    }

    /**
     * Combine the signature under a white background and return it.
     *
     * @param trimWhiteSpace - trims the empty space surrounding the signature
     * @return Signatures as a Bitmap, or null when trimming finds nothing drawn
     */
    public Bitmap getSignatureAsBitmap(boolean trimWhiteSpace) {
        Bitmap originalBitmap = getTransparentSignatureBitmap(trimWhiteSpace);
        // Trimming a pad with nothing drawn leaves no bitmap.
        if (originalBitmap == null) return null;
        Bitmap whiteBGBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBGBitmap);
        // JPEG has no alpha, so the transparent strokes are composited onto white first.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(originalBitmap, 0, 0, null);
        return whiteBGBitmap;
    }

    /**
     * Returns signature as JPEG image.
     *
     * @param trimWhiteSpace trim extra whitespace from signature before exporting.
     * @return signature as a byte array containing JPEG image, or null when trimming finds nothing drawn
     */
    public byte[] getSignatureAsJPEG(boolean trimWhiteSpace) {
        ByteArrayOutputStream imageByteStream = new ByteArrayOutputStream();
        Bitmap iBitmap = getSignatureAsBitmap(trimWhiteSpace);
        if (iBitmap == null) return null;
        iBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageByteStream);
        byte[] imageData = imageByteStream.toByteArray();
        // set DPI
        setJpegDpi(imageData, getDpi());
        return imageData;
    }

    /**
     * This is similar to {@link #getTransparentSignatureBitmap()} but this method allows
     * you to specify whether you would like extra whitespace (whitespace without any drawing) around the image
     * to be cropped.
     *
     * @param cropWhiteSpace specify true if you would like to crop extra white space around signature
     * @return the cropped signature bitmap
     */
    public Bitmap getTransparentSignatureBitmap(boolean cropWhiteSpace) {
        // Any pixel whose ARGB value is not zero counts as drawn. The scans find, in order, the
        // leftmost column, the topmost row from that column rightwards, the rightmost column and
        // the bottom row. Each scan is narrowed by the earlier results.
        if (!cropWhiteSpace) {
            return getTransparentSignatureBitmap();
        } else {
            ensureSignatureBitmap();
            int firstX = 0, firstY = 0;
            int hh = getSignatureBitmap().getHeight();
            int ww = getSignatureBitmap().getWidth();
            boolean found = false;

            mainloop:

            for (int x = 0; x < ww; x++) {
                for (int y = 0; y < hh; y++) {
                    if (getSignatureBitmap().getPixel(x, y) != 0) {
                        firstX = x;
                        found = true;
                        break mainloop;
                    }
                }
            }
            // When nothing is drawn, the crop result is null.
            if (!found) return null;
            mainloop:
            for (int y = 0; y < hh; y++) {
                for (int x = firstX; x < ww; x++) {
                    if (getSignatureBitmap().getPixel(x, y) != 0) {
                        firstY = y;
                        break mainloop;
                    }
                }
            }
            int lastX = Integer.MIN_VALUE, lastY = Integer.MIN_VALUE;
            mainloop:

            for (int x = ww - 1; x >= firstX; x--) {
                for (int y = firstY; y < hh; y++) {
                    if (getSignatureBitmap().getPixel(x, y) != 0) {
                        lastX = x;
                        break mainloop;
                    }
                }
            }

            mainloop:

            for (int y = hh - 1; y >= firstY; y--) {
                for (int x = firstX; x <= lastX; x++) {
                    if (getSignatureBitmap().getPixel(x, y) != 0) {
                        lastY = y;
                        break mainloop;
                    }
                }
            }
            return Bitmap.createBitmap(getSignatureBitmap(), firstX, firstY, lastX - firstX + 1, lastY - firstY + 1);
        }
    }
}
