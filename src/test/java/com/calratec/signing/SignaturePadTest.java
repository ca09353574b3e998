/*
 * Draws two fixed strokes on a 400 by 240 pad with synthetic touch events, keeping each event's
 * position, time and contact flag as a sample. The tests then check what the pad exports: a
 * transparent bitmap and an ISO signature record, written to a file or returned as bytes, which
 * SignatureDocument parses back. The parsed points are compared with the samples for each IsoType.
 * Further tests cover the empty pad, the creation date in the 2014 record, refusal of finger input
 * unless the static non-pen flag is set, and an out-of-range channel value; @After resets that
 * flag.
 */
package com.calratec.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.event.PointManager;
import com.calratec.signing.exception.SignatureEmptyException;
import com.calratec.signing.exception.SignaturePointerIsNotPenException;
import com.calratec.signing.utils.IsoType;

import errors.UnknownChannelException;
import glyphdata.ChannelType;
import glyphdata.GlyphRecord;
import glyphdata.SignatureDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Strokes drawn on the pad with touch events become the signature record and image that the PDF
 * viewer's signature fields store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignaturePadTest {

    /**
     * Used both to size the pad and to flip y when comparing parsed points.
     */
    static final int WIDTH = 400;
    static final int HEIGHT = 240;
    /** Two strokes, a zigzag and a short dash, sampled every 10 ms. */
    static final float[][] STROKE_1 = {{40, 60}, {80, 100}, {120, 70}, {160, 120}, {200, 90}};
    /**
     * STROKE_2 starts at 200 ms, so after STROKE_1's lift at 50 ms the drawing spans 0 to 230 ms
     * and gives 6 + 4 = 10 samples, lifts included.
     */
    static final float[][] STROKE_2 = {{240, 150}, {280, 150}, {320, 160}};

    @After
    public void resetConfiguration() {
        SignaturePadConfiguration.setAllowNonPenPointer(false);
    }

    /** A laid-out pad with both strokes drawn by finger; each {x, y, time, down} sample kept. */
    static SignaturePad signedPad(List<float[]> samples) {
        SignaturePad pad = new SignaturePad(RuntimeEnvironment.getApplication());
        // Measuring with EXACTLY specs before layout fixes the pad at WIDTH by HEIGHT before any
        // touch event reaches it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, WIDTH, HEIGHT);
        stroke(pad, 0, STROKE_1, samples);
        stroke(pad, 200, STROKE_2, samples);
        return pad;
    }

    /**
     * Runs one step past the last point: i == 0 sends DOWN, i == points.length sends UP, and
     * anything else sends MOVE, each at start + 10 ms × i. Example STROKE_2 from 200: DOWN
     * (240,150) at 200 ms, MOVE at 210 and 220, then UP at (320,160) at 230 ms.
     */
    private static void stroke(SignaturePad pad, long start, float[][] points, List<float[]> samples) {
        for (int i = 0; i <= points.length; i++) {
            // the lift comes 10 ms after the last move, where the pen was
            float[] p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + 10L * i, action, p[0], p[1], 0);
            // Each event must be consumed by the pad, or the sample list and the pad's points
            // would no longer line up.
            assertTrue(pad.dispatchTouchEvent(event));
            event.recycle();
            // the lift is kept as a sample not in contact
            samples.add(new float[] {p[0], p[1], start + 10L * i, i == points.length ? 0 : 1});
        }
    }

    @Test
    public void strokesBecomeImageAndSignatureFile() throws Exception {
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        List<float[]> samples = new ArrayList<>();
        SignaturePad pad = signedPad(samples);
        assertFalse(pad.isEmpty());

        // The strokes span x 40 to 320 and y 60 to 160, so the image must be wider than 250 and
        // taller than 80 even when cut down to the drawn area.
        Bitmap image = pad.getTransparentSignatureBitmap(true);
        assertNotNull("strokes are drawn", image);
        assertTrue(image.getWidth() > 250 && image.getHeight() > 80);
        assertTrue(image.compress(Bitmap.CompressFormat.PNG, 100, new ByteArrayOutputStream()));

        // The record goes through a real file in the app's files directory and is read back, which
        // checks writeISOData's stream output rather than getISOData.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "signature.iso");
        try (FileOutputStream out = new FileOutputStream(file)) {
            pad.writeISOData(out, IsoType.ISO2014);
        }
        SignatureDocument document = new SignatureDocument(0);
        document.bytes = Files.readAllBytes(file.toPath());
        document.parse();
        // There is one parsed point per sample, including both lift samples.
        assertEquals(samples.size(), document.pointLists.get(0).size());
    }

    @Test
    public void bothLayoutsParseBackToTheDrawnPoints() throws Exception {
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        List<float[]> samples = new ArrayList<>();
        SignaturePad pad = signedPad(samples);
        // One inch is 0.0254 m spread over densityDpi pixels, which turns pixel coordinates into
        // metres.
        double metresPerPixel = 0.0254 / pad.getResources().getDisplayMetrics().densityDpi;

        for (IsoType type : IsoType.values()) {
            SignatureDocument document = new SignatureDocument(0);
            document.bytes = pad.getISOData(type);
            document.parse();
            List<GlyphRecord> points = document.pointLists.get(0);
            assertEquals(type.name(), samples.size(), points.size());
            for (int i = 0; i < samples.size(); i++) {
                float[] sample = samples.get(i);
                GlyphRecord point = points.get(i);
                String at = type + " point " + i;
                // stored in 1/39296 m steps with y growing upwards
                assertEquals(at, sample[0] * metresPerPixel, point.getLeft(), 1e-4);
                // y is flipped against the bottom row: with HEIGHT 240, pixel y 60 lies 239 − 60 =
                // 179 px up.
                assertEquals(at, (HEIGHT - 1 - sample[1]) * metresPerPixel, point.getBottom(), 1e-4);
                // The advance is the time since the previous sample in seconds, and 0 for the
                // first. Example: STROKE_1's lift at 50 ms to STROKE_2's DOWN at 200 ms gives 0.15
                // s, checked within 0.0025 s.
                float step = i == 0 ? 0 : (sample[2] - samples.get(i - 1)[2]) / 1000f;
                assertEquals(at, step, point.getAdvance(), 0.0025);
                // The bold flag carries contact: true for every touching sample and false for each
                // lift.
                assertEquals(at, sample[3] == 1, point.isBold());
            }
        }
    }

    @Test
    public void emptyPadRaisesSignatureEmptyException() {
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        SignaturePad pad = signedPad(new ArrayList<>());
        // clear() empties a drawn pad, and the export then throws the empty-signature exception;
        // the pointer exception does not occur because the non-pen flag is set.
        pad.clear();
        assertTrue(pad.isEmpty());
        assertThrows(SignatureEmptyException.class,
                () -> pad.writeISOData(new ByteArrayOutputStream(), IsoType.ISO2007));
    }

    @Test
    public void emptyPadTrimmedExportsNoImage() {
        SignaturePad pad = signedPad(new ArrayList<>());
        pad.clear();
        // Even with the non-pen flag left off, this export of an empty pad returns null instead of
        // throwing.
        assertNull(new PointManager(pad).getSignatureAsJPEG(true));
    }

    @Test
    public void the2014RecordStoresTheMonthFromOneAndReadsItBack() throws Exception {
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        SignaturePad pad = signedPad(new ArrayList<>());
        Calendar now = Calendar.getInstance();
        byte[] bytes = pad.getISOData(IsoType.ISO2014);
        // the year in two bytes, then the month counted from 1 and the day
        byte[] date = {(byte) (now.get(Calendar.YEAR) >> 8), (byte) now.get(Calendar.YEAR),
                (byte) (now.get(Calendar.MONTH) + 1), (byte) now.get(Calendar.DAY_OF_MONTH)};
        boolean found = false;
        // Scans every offset for the four date bytes, because the test does not fix their
        // position. Calendar.MONTH counts from 0, so March is 2 there and 3 in the record.
        for (int i = 0; i + date.length <= bytes.length && !found; i++) {
            found = Arrays.equals(date, Arrays.copyOfRange(bytes, i, i + date.length));
        }
        assertTrue(found);
        SignatureDocument document = new SignatureDocument(0);
        document.bytes = bytes;
        document.parse();
        Calendar created = Calendar.getInstance();
        created.setTime(document.pages.get(0).header.createdDate);
        // The parsed date, read back in Calendar's 0-based months, must equal the current month,
        // so the parser removes the added 1 again.
        assertEquals(now.get(Calendar.MONTH), created.get(Calendar.MONTH));
    }

    @Test
    public void fingerSignatureRefusedWhenOnlyPenMaySign() {
        SignaturePad pad = signedPad(new ArrayList<>());
        // Here the non-pen flag is off, so exporting the finger-drawn strokes is refused.
        assertThrows(SignaturePointerIsNotPenException.class, () -> pad.getISOData(IsoType.ISO2014));
    }

    @Test
    public void unknownChannelIsRefused() {
        // a channel description byte has bits 0 to 7 only
        assertThrows(UnknownChannelException.class, () -> ChannelType.fromValue(8));
    }
}
