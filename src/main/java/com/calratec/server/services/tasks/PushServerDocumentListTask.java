/*
 * Sends a GET to a fixed URL and expects a PushServerDocumentModel array.
 * PushServerDocumentUpdateTask posts the same model type to its own URL, so entries read here have
 * the shape that the update takes.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.PushServerDocumentModel;

public class PushServerDocumentListTask extends CalratecRequester<PushServerDocumentModel[]> {
    public PushServerDocumentListTask(CalratecServiceListener<PushServerDocumentModel[]> serviceListener) {
        super(EndpointManager.getPushServerDocumentListUrl(), serviceListener);
    }

    public void run(String token) {
        super.get(token, PushServerDocumentModel[].class);
    }
}
