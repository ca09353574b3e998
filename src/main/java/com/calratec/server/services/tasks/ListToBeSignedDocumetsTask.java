/*
 * Sends a GET to a fixed URL and expects a ToBeSignedDocumentModel array, so only the token varies
 * per call. GetToBeSignedDocumentTask is the per-id GET that returns raw bytes.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.ToBeSignedDocumentModel;

public class ListToBeSignedDocumetsTask extends CalratecRequester<ToBeSignedDocumentModel[]> {
    public ListToBeSignedDocumetsTask(CalratecServiceListener<ToBeSignedDocumentModel[]> serviceListener) {
        super(EndpointManager.getListToBeSignedDocumentsUrl(), serviceListener);
    }

    public void run(String token) {
        super.get(token, ToBeSignedDocumentModel[].class);
    }
}
