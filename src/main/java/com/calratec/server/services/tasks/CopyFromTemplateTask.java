/*
 * Requests a copy of the template named by pdfId, which is placed in the URL in the constructor.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

public class CopyFromTemplateTask extends CalratecRequester<String> {
    public CopyFromTemplateTask(String pdfId, CalratecServiceListener<String> serviceListener) {
        super(EndpointManager.getCopyFromTemplateUrl(pdfId), serviceListener);
    }

    public void run(String token) {
        // The POST body is null, so apart from the token, the request sends only the id in the
        // URL; the reply is read as a String.
        super.post(token, null, String.class);
    }
}
