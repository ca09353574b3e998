/*
 * Posts a TemplateSignModel to the open signing URL for taskId and takes the reply as raw bytes.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.TemplateSignModel;

/**
 * Open document signing, requested without a token.
 */
public class OpenSignDocumentTask extends CalratecRequester<byte[]> {
    public OpenSignDocumentTask(String taskId, CalratecServiceListener<byte[]> serviceListener) {
        super(EndpointManager.getOpenSigningUrl(taskId), serviceListener);
    }

    public void run(TemplateSignModel templateSignModel) {
        // run accepts only the model, so null fills the token slot, and the task id comes from the
        // URL fixed in the constructor.
        super.post(null, templateSignModel, byte[].class);
    }
}
