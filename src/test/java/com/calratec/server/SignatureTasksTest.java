/*
 * Runs a single scenario whose steps depend on each other. First the enrolment check fails before
 * anything is saved, and a save with empty biometric data is refused. Then one saved signature and
 * one enrolment signature bring the count to two, and the check reports who enrolled and when.
 * Verification follows, first with a drawing close to the enrolled strokes and then with different
 * strokes. The helper drawn turns coordinate arrays into touch events on a fresh pad and returns
 * that pad's ISO 2014 record in Base64.
 */
package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.MotionEvent;

import com.calratec.server.error.BadRequestException;
import com.calratec.server.error.NotFoundException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.CheckEnrollmentTask;
import com.calratec.server.services.tasks.EnrollTask;
import com.calratec.server.services.tasks.SaveSignatureTask;
import com.calratec.signing.SignaturePad;
import com.calratec.signing.configuration.SignaturePadConfiguration;
import com.calratec.signing.model.EnrollmentModel;
import com.calratec.signing.model.EnrollmentResultModel;
import com.calratec.signing.model.SaveSignatureModel;
import com.calratec.signing.model.SignatureEnrollmentCheckModel;
import com.calratec.signing.model.SignatureMessageModel;
import com.calratec.signing.model.VerificationModel;
import com.calratec.signing.model.VerificationResultModel;
import com.calratec.signing.utils.IsoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Signatures and enrolment through the library's tasks: a refusal becomes the exception of its status with the
 * server's reason; saved signatures and an enrolment's own make the signer's enrolment, checked by the signer's
 * id; a signature drawn on the pad is verified by its strokes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureTasksTest extends SigningTestBase {

    @Test
    public void savedSignaturesAreEnrolledAndVerifiedBySigner() throws Exception {
        login("ayse", "s3cret");
        String signer = "mert@example.com";
        // Before any save the server answers with not-found, and the reason text it sends becomes
        // the exception message checked below.
        Exception notYet = SignatureTasksTest.<SignatureEnrollmentCheckModel>failure(l -> new CheckEnrollmentTask(signer, l).run(token()));
        assertTrue(notYet instanceof NotFoundException);
        assertEquals(signer + " is not enrolled", notYet.getMessage());
        Exception blank = SignatureTasksTest.<SignatureMessageModel>failure(l -> new SaveSignatureTask(l).run(token(), new SaveSignatureModel(signer, "")));
        assertTrue(blank instanceof BadRequestException);
        assertEquals("No biometric data", blank.getMessage());

        // The count starts at 1 with this save; the enrolment's own biometric adds a second, which
        // gives the 2 asserted after EnrollTask.
        SignatureMessageModel saved = await(l -> new SaveSignatureTask(l).run(token(), new SaveSignatureModel(signer, "AQIDBA==")));
        assertEquals(1, saved.getSignatureCount());
        EnrollmentModel enrolment = new EnrollmentModel();
        enrolment.setId(signer);
        enrolment.addBiometrics(0, drawn(new float[] {40, 60, 80, 100, 120, 70, 160, 120, 200, 90}, new float[] {240, 150, 320, 160}));
        EnrollmentResultModel enrolled = await(l -> new EnrollTask(l).run(token(), enrolment));
        assertEquals(2, enrolled.getSignatureCount());
        SignatureEnrollmentCheckModel check = await(l -> new CheckEnrollmentTask(signer, l).run(token()));
        // The enrolment is credited to the signed-in user, not to the signer whose id it carries.
        assertEquals("ayse", check.getEnrolledBy());
        assertNotNull(check.getEnrolledAt());
        // the call the PDF viewer's checked fields make, with the session's token
        String again = drawn(new float[] {45, 62, 84, 104, 102, 88, 121, 73, 163, 118, 205, 92}, new float[] {243, 152, 322, 163});
        VerificationResultModel same = await(l -> ServerCall.verify(new VerificationModel(signer, again), l));
        assertEquals("VERIFIED", same.getResult());
        String other = drawn(new float[] {100, 40, 100, 200}, new float[] {40, 200, 280, 200});
        VerificationResultModel declined = await(l -> ServerCall.verify(new VerificationModel(signer, other), l));
        assertEquals("DECLINED", declined.getResult());
    }

    /** The biometric data of strokes ({x, y, ...}) drawn by finger on the library's pad, as a checked field sends them. */
    private static String drawn(float[]... strokes) throws Exception {
        SignaturePad pad = new SignaturePad(RuntimeEnvironment.getApplication());
        // Lays the pad out at 400 by 240; every coordinate passed in lies inside that area.
        pad.layout(0, 0, 400, 240);
        long t = 0;
        // For each stroke, i steps over the x,y pairs and runs one step past the last: i == 0
        // sends DOWN, i == xy.length sends UP, anything else MOVE. t is shared across strokes, so
        // event times keep rising by 10 ms. Example {240, 150, 320, 160}: DOWN at (240,150), MOVE
        // at (320,160), then UP at (320,160), because p = min(4, 2) = 2.
        for (float[] xy : strokes) {
            for (int i = 0; i <= xy.length; i += 2) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                int p = Math.min(i, xy.length - 2); // the lift where the last move was
                MotionEvent event = MotionEvent.obtain(0, t += 10, action, xy[p], xy[p + 1], 0);
                pad.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        // Events from MotionEvent.obtain are not pen events, and without this flag getISOData
        // refuses them with SignaturePointerIsNotPenException (see SignaturePadTest); the flag is
        // static, so it is turned off again right after.
        SignaturePadConfiguration.setAllowNonPenPointer(true);
        byte[] iso = pad.getISOData(IsoType.ISO2014);
        SignaturePadConfiguration.setAllowNonPenPointer(false);
        return Base64.encodeToString(iso, Base64.DEFAULT);
    }
}
