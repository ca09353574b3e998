/*
 * Sends a GET for documentId to the open fill-document PDF URL and takes the reply as raw bytes.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

public class OpenFillDocumentPdfTask extends CalratecRequester<byte[]> {
    public OpenFillDocumentPdfTask(String documentId, CalratecServiceListener<byte[]> serviceListener) {
        super(EndpointManager.getOpenFillDocumentPdfUrl(documentId), serviceListener);
    }

    public void run() {
        // run takes no token and passes null in its place, whereas GetDocumentPdfTask requires a
        // token for its GET.
        super.get(null, byte[].class);
    }
}
