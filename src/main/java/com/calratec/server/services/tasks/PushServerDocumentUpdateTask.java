/*
 * Posts one PushServerDocumentModel to a fixed update URL and expects a SimpleMessageModel. The
 * model type is the one PushServerDocumentListTask returns, and because the URL holds no id,
 * everything sent beyond the token is in the model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.PushServerDocumentModel;
import com.calratec.signing.model.SimpleMessageModel;

public class PushServerDocumentUpdateTask extends CalratecRequester<SimpleMessageModel> {
    public PushServerDocumentUpdateTask(CalratecServiceListener<SimpleMessageModel> serviceListener) {
        super(EndpointManager.getPushServerUpdateDocumentUrl(), serviceListener);
    }

    public void run(String token, PushServerDocumentModel pushServerDocumentModel) {
        super.post(token, pushServerDocumentModel, SimpleMessageModel.class);
    }
}
