/*
 * Declines the document whose id is placed in the URL in the constructor. run posts a
 * SimpleMessageModel and asks for a SimpleMessageModel back, so one type serves as both request
 * body and reply.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SimpleMessageModel;

public class DeclineDocumentTask extends CalratecRequester<SimpleMessageModel> {
    public DeclineDocumentTask(String docId, CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getDeclineDocumentUrl(docId), listener);
    }

    public void run(String token, SimpleMessageModel model) {
        super.post(token, model, SimpleMessageModel.class);
    }
}
