/*
 * Posts a SignWithTemplateModel to the fixed sign-with-template URL and reads the reply as byte[].
 * No id goes into the URL, so apart from the token the model is everything sent.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SignWithTemplateModel;

public class SignWithTemplateTask extends CalratecRequester<byte[]> {

    public SignWithTemplateTask(CalratecServiceListener<byte[]> listener) {
        super(EndpointManager.getSignWithTemplateUrl(), listener);
    }

    public void run(String token, SignWithTemplateModel signWithTemplateModel) {
        this.post(token, signWithTemplateModel, byte[].class);
    }
}
