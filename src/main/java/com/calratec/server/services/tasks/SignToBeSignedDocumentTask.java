/*
 * Posts a TemplateSignModel to a URL built from a tbsGuid and reads the reply as raw bytes, so the
 * listener is typed on byte[] rather than a parsed model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.TemplateSignModel;

public class SignToBeSignedDocumentTask extends CalratecRequester<byte[]> {

    public SignToBeSignedDocumentTask(String tbsGuid, CalratecServiceListener<byte[]> listener) {
        super(EndpointManager.getSignToBeSignedDocumentUrl(tbsGuid), listener);
    }

    public void run(String token, TemplateSignModel model) {
        this.post(token, model, byte[].class);
    }
}
