package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

/**
 * Returns the secured PDF document.
 * Unlike the open endpoints, which are called without a token,
 * this secured endpoint needs the standard token.
 */

public class GetDocumentPdfTask extends CalratecRequester<byte[]> {
    /**
     * The pdf id is built into the URL at construction, so each document needs its own task.
     */
    public GetDocumentPdfTask(String pdfId, CalratecServiceListener<byte[]> serviceListener) {
        super(EndpointManager.getDocumentPdfUrl(pdfId), serviceListener);
    }

    /**
     * Pass the standard token here. The reply is read as raw bytes.
     */
    public void run(String token) {
        super.get(token, byte[].class);
    }
}
