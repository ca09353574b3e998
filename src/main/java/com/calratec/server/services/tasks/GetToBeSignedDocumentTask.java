/*
 * Sends a GET to the to-be-signed PDF URL for taskId, which is fixed in the constructor, and takes
 * the reply as raw bytes.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

public class GetToBeSignedDocumentTask extends CalratecRequester<byte[]> {
    public GetToBeSignedDocumentTask(String taskId, CalratecServiceListener<byte[]> listener) {
        super(EndpointManager.getGetToBeSignedPdfUrl(taskId), listener);
    }

    public void run(String token) {
        super.get(token, byte[].class);
    }
}
