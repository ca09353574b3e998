package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calratec.server.error.BadRequestException;
import com.calratec.server.error.NotFoundException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.CheckEnrollmentTask;
import com.calratec.server.services.tasks.EnrollTask;
import com.calratec.server.services.tasks.SaveSignatureTask;
import com.calratec.signing.model.EnrollmentModel;
import com.calratec.signing.model.EnrollmentResultModel;
import com.calratec.signing.model.SaveSignatureModel;
import com.calratec.signing.model.SignatureEnrollmentCheckModel;
import com.calratec.signing.model.SignatureMessageModel;
import com.calratec.signing.model.VerificationModel;
import com.calratec.signing.model.VerificationResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signatures and enrolment through the library's tasks: a refusal becomes the exception of its status with the
 * server's reason; saved signatures and an enrolment's own make the signer's enrolment, checked and verified by
 * the signer's id.
 */
@RunWith(RobolectricTestRunner.class)
public class SignatureTasksTest extends SigningTestBase {

    @Test
    public void savedSignaturesAreEnrolledAndVerifiedBySigner() throws Exception {
        login("ayse", "s3cret");
        String signer = "mert@example.com";
        Exception notYet = SignatureTasksTest.<SignatureEnrollmentCheckModel>failure(l -> new CheckEnrollmentTask(signer, l).run(token()));
        assertTrue(notYet instanceof NotFoundException);
        assertEquals(signer + " is not enrolled", notYet.getMessage());
        Exception blank = SignatureTasksTest.<SignatureMessageModel>failure(l -> new SaveSignatureTask(l).run(token(), new SaveSignatureModel(signer, "")));
        assertTrue(blank instanceof BadRequestException);
        assertEquals("No biometric data", blank.getMessage());

        SignatureMessageModel saved = await(l -> new SaveSignatureTask(l).run(token(), new SaveSignatureModel(signer, "AQIDBA==")));
        assertEquals(1, saved.getSignatureCount());
        EnrollmentModel enrolment = new EnrollmentModel();
        enrolment.setId(signer);
        enrolment.addBiometrics(0, "CQoLDA==");
        EnrollmentResultModel enrolled = await(l -> new EnrollTask(l).run(token(), enrolment));
        assertEquals(2, enrolled.getSignatureCount());
        SignatureEnrollmentCheckModel check = await(l -> new CheckEnrollmentTask(signer, l).run(token()));
        assertEquals("ayse", check.getEnrolledBy());
        assertNotNull(check.getEnrolledAt());
        // the call the PDF viewer's checked fields make, with the session's token
        VerificationResultModel same = await(l -> ServerCall.verify(new VerificationModel(signer, "CQoLDA=="), l));
        assertEquals("VERIFIED", same.getResult());
    }
}
