/*
 * Sends a DELETE for documentId to a URL fixed in the constructor. The type argument is Void, and
 * run passes no response class, only the token.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

public class DeleteDocumentTask extends CalratecRequester<Void> {
    public DeleteDocumentTask(String documentId, CalratecServiceListener<Void> listener) {
        super(EndpointManager.getDeleteDocumentUrl(documentId), listener);
    }

    public void run(String token) {
        super.delete(token);
    }
}
