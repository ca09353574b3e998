/*
 * Posts a CreateDocumentModel with the caller's token to a fixed document-create URL.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.CreateDocumentModel;

public class CreateDocumentTask extends CalratecRequester<String> {
    public CreateDocumentTask(CalratecServiceListener<String> listener) {
        super(EndpointManager.getDocumentCreateUrl(), listener);
    }

    /**
     * Unlike most tasks here, the reply is requested as a plain String rather than as a model
     * class.
     */
    public void run(String token, CreateDocumentModel model) {
        super.post(token, model, String.class);
    }
}
