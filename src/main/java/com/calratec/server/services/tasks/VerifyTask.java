/*
 * Posts a VerificationModel to the signature verify URL and reads the reply as a
 * VerificationResultModel. As in its sibling tasks, the URL is fixed at construction, and each run
 * call supplies a token and a body.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.VerificationModel;
import com.calratec.signing.model.VerificationResultModel;

public class VerifyTask extends CalratecRequester<VerificationResultModel> {

    public VerifyTask(CalratecServiceListener<VerificationResultModel> listener) {
        super(EndpointManager.getSignatureVerifyUrl(), listener);
    }

    public void run(String token, VerificationModel model) {
        this.post(token, model, VerificationResultModel.class);
    }

}
