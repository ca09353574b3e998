/*
 * Asks whether a given email is enrolled by sending a GET to a URL built from that email. The
 * email is fixed in the constructor, so each address needs its own task instance, and run adds
 * only the token.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SignatureEnrollmentCheckModel;

public class CheckEnrollmentTask extends CalratecRequester<SignatureEnrollmentCheckModel> {
    public CheckEnrollmentTask(String email, CalratecServiceListener<SignatureEnrollmentCheckModel> serviceListener) {
        super(EndpointManager.getCheckEnrollmentUrl(email), serviceListener);
    }

    public void run(String token) {
        super.get(token, SignatureEnrollmentCheckModel.class);
    }
}
