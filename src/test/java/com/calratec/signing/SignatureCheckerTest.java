package com.calratec.signing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.control.NumberOfStrokesChecker;
import com.calratec.signing.control.TotalLengthChecker;
import com.calratec.signing.control.TotalTimeChecker;
import com.calratec.signing.utils.IsoType;

import glyphdata.GlyphRecord;
import glyphdata.SignatureDocument;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rule checks run, as in the checked signature field, on the points parsed back from the
 * pad's record: the pad's two strokes take 0.23 s and about 374 px of pen travel (with the jump
 * between them).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureCheckerTest {

    private List<GlyphRecord> points;
    private float lengthCm;

    @Before
    public void sign() throws Exception {
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        SignaturePad pad = SignaturePadTest.signedPad(new ArrayList<>());
        SignatureDocument document = new SignatureDocument(0);
        document.bytes = pad.getISOData(IsoType.ISO2014);
        document.parse();
        points = document.pointLists.get(0);
        lengthCm = 373.9f / pad.getResources().getDisplayMetrics().densityDpi * 2.54f;
    }

    @After
    public void resetConfiguration() {
        SignaturePadConfiguration.setAllowNonPenPointer(false);
    }

    @Test
    public void totalTime() {
        assertTrue(new TotalTimeChecker(0.2f).check(points));
        assertFalse(new TotalTimeChecker(0.3f).check(points));
    }

    @Test
    public void totalLength() {
        assertTrue(new TotalLengthChecker(lengthCm - 0.2f).check(points));
        assertFalse(new TotalLengthChecker(lengthCm + 0.2f).check(points));
    }

    @Test
    public void numberOfStrokes() {
        // a lift followed by another stroke counts once; more than the limit passes
        assertTrue(new NumberOfStrokesChecker(0).check(points));
        assertFalse(new NumberOfStrokesChecker(1).check(points));
    }
}
