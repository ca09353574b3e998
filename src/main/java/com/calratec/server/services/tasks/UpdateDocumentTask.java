/*
 * Posts a CreateDocumentModel to the document update URL for a tbsGuid, reusing the create model
 * as the update body, and reads the reply as a SimpleMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.CreateDocumentModel;
import com.calratec.signing.model.SimpleMessageModel;

public class UpdateDocumentTask extends CalratecRequester<SimpleMessageModel> {

    /**
     * The guid picks which document the URL points at, so one task updates only one document.
     */
    public UpdateDocumentTask(String tbsGuid, CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getDocumentUpdateUrl(tbsGuid), listener);
    }

    public void run(String token, CreateDocumentModel model) {
        this.post(token, model, SimpleMessageModel.class);
    }
}
