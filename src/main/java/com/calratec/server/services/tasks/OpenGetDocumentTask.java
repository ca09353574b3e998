/*
 * Requests the same DocumentShowPdfModel type as GetDocumentTask, but from the open document URL
 * for documentId, which is fixed in the constructor.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.DocumentShowPdfModel;

/**
 * Open document preview, requested without a token.
 */
public class OpenGetDocumentTask extends CalratecRequester<DocumentShowPdfModel> {
    public OpenGetDocumentTask(String documentId, CalratecServiceListener<DocumentShowPdfModel> serviceListener) {
        super(EndpointManager.getOpenDocumentUrl(documentId), serviceListener);
    }

    public void run() {
        // run has no parameters, so the URL built in the constructor is the only input that
        // reaches the request.
        super.get(null, DocumentShowPdfModel.class);
    }
}
