/*
 * Robolectric tests that put one signature field "sig1" in a template and make the checked field
 * handler from its default factory. A tap on the field opens the pad dialog, draw feeds timed
 * touch strokes to the pad, and the pad's positive button runs the library's checks. An accepted
 * signature is added to the signatures list with a Base64 image and a Base64 biometric record, and
 * a rejected one leaves the list empty and the dialog open. openField turns on a static pad
 * setting that @After turns off.
 */
package com.calratec.pdfviewer;

import static com.bravofen.audit.ScreenTestBase.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Point;
import android.util.Base64;
import android.view.MotionEvent;

import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.pdfviewer.view.OnClickCheckedSignatureView;
import com.calratec.pdfviewer.view.OnClickCheckedSignatureViewDefaultFactory;
import com.calratec.pdfviewer.view.PdfPageView;
import com.calratec.signing.SignaturePad;
import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.PdfSignatureFieldModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import glyphdata.SignatureDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tapped signature field of the PDF viewer opens the signing library's pad; the library's checks
 * decide whether the drawn signature fills the field. (Pages don't render here, so the field is
 * tapped on a page view without a page.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureFieldTest {
    /**
     * The list given to the factory; the handler adds accepted signatures to it, and the tests
     * read it after confirming.
     */
    private final List<TemplatePdfSignature> signatures = new ArrayList<>();

    @After
    public void resetConfiguration() {
        // The setting is static, so it is reset after each test and later tests see the default.
        SignaturePadConfiguration.setAllowNonPenPointer(false);
    }

    /** The viewer's checked field handler, as its default factory makes it, with its pad open for field "sig1". */
    private OnClickCheckedSignatureView openField() throws InterruptedException {
        // Lets the pad accept touches that are not from a pen, since draw's events come from plain
        // MotionEvent.obtain calls.
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PdfSignatureFieldModel field = new PdfSignatureFieldModel();
        field.setId("sig1");
        Template template = new Template();
        template.setSignatures(Collections.singletonList(field));
        AuditTrail trail = new AuditTrail("ayse", "doc-1", "SIGN", activity);
        OnClickCheckedSignatureView view = new OnClickCheckedSignatureViewDefaultFactory().create(activity,
                template, signatures, trail, new ArrayList<>(), new HashMap<>(), new HashMap<>());
        // An 800 by 1200 page view with no document, which is enough for the field's onClick.
        PdfPageView page = new PdfPageView(activity, null, new Point(800, 1200), null, trail, template,
                new PdfDataModel(), null, 1f, 1f);
        view.onClick(page, "sig1", null);
        // Polls up to 100 times, 10 ms apart, running the main looper, until the pad dialog shows.
        for (int i = 0; i < 100 && !view.getAlertDialog().isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(view.getAlertDialog().isShowing());
        return view;
    }

    /** Draws strokes of three moves each, 10 ms apart, a stroke every 100 ms. */
    private static void draw(SignaturePad pad, int strokes) {
        for (int s = 0; s < strokes; s++) {
            // Eight strokes per row, 40 px apart. For example stroke 9 starts at x 60, y 80.
            float x = 20 + (s % 8) * 40;
            float y = 40 + (s / 8) * 40;
            // Four events per stroke: down, two moves of 15 by 10 px each, then up at the last
            // point, since min(i, 2) caps the offset.
            for (int i = 0; i <= 3; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                float px = x + Math.min(i, 2) * 15;
                float py = y + Math.min(i, 2) * 10;
                // Stroke s starts at s * 100 ms and its events are 10 ms apart, so stroke 2 spans
                // 200 to 230 ms.
                MotionEvent event = MotionEvent.obtain(s * 100L, s * 100L + i * 10L, action, px, py, 0);
                pad.dispatchTouchEvent(event);
                event.recycle();
            }
        }
    }

    @Test
    public void signatureMeetingTheChecksFillsTheField() throws Exception {
        OnClickCheckedSignatureView view = openField();
        // 32 strokes make four rows over about 3.1 seconds, enough to pass the default checks.
        draw(view.getSignaturePad(), 32);
        tap(view.getAlertDialog().findViewById(com.calratec.signing.R.id.signature_pad_positive_button));

        assertFalse(view.getAlertDialog().isShowing());
        assertEquals(1, signatures.size());
        assertEquals("sig1", signatures.get(0).getId());
        assertTrue(Base64.decode(signatures.get(0).getImage(), Base64.DEFAULT).length > 0);
        SignatureDocument document = new SignatureDocument(0);
        document.bytes = Base64.decode(signatures.get(0).getBiometric(), Base64.DEFAULT);
        document.parse();
        // 32 strokes of 4 events give 128 points, so every event, the up included, is in the first
        // point list.
        assertEquals(32 * 4, document.pointLists.get(0).size());
    }

    @Test
    public void signatureFailingTheChecksKeepsThePadOpen() throws Exception {
        OnClickCheckedSignatureView view = openField();
        // three strokes in a quarter second: too short and too few for the default checks
        draw(view.getSignaturePad(), 3);
        tap(view.getAlertDialog().findViewById(com.calratec.signing.R.id.signature_pad_positive_button));

        assertTrue(view.getAlertDialog().isShowing());
        assertTrue(signatures.isEmpty());
    }
}
