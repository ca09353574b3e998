/*
 * Posts a raw byte array as the body to the create-PDF URL for id. The id is fixed in the
 * constructor, and the reply is expected as a SimpleMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SimpleMessageModel;

public class CreatePdfTask extends CalratecRequester<SimpleMessageModel> {
    public CreatePdfTask(String id, CalratecServiceListener<SimpleMessageModel> serviceListener) {
        super(EndpointManager.createPdfUrl(id), serviceListener);
    }

    public void run(String token, byte[] bytes) {
        super.post(token, bytes, SimpleMessageModel.class);
    }
}
