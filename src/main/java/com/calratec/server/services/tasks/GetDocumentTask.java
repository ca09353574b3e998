/*
 * Sends a GET for documentId, fixed in the URL in the constructor, and expects a
 * DocumentShowPdfModel. OpenGetDocumentTask asks for the same type from an open URL with a null
 * token; this task sends the caller's token.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.DocumentShowPdfModel;

public class GetDocumentTask extends CalratecRequester<DocumentShowPdfModel> {
    public GetDocumentTask(String documentId, CalratecServiceListener<DocumentShowPdfModel> listener) {
        super(EndpointManager.getDocumentUrl(documentId), listener);
    }

    public void run(String token) {
        super.get(token, DocumentShowPdfModel.class);
    }
}
