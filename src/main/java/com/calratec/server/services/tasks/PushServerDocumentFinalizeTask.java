/*
 * Sends a GET to the finalize URL built from ref and expects a SimpleMessageModel.
 * RemoteKeyPairFinalizeTask instead sends a DELETE with a Void result, while this finalize step is
 * a GET with a reply body.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SimpleMessageModel;

public class PushServerDocumentFinalizeTask extends CalratecRequester<SimpleMessageModel> {
    public PushServerDocumentFinalizeTask(String ref, CalratecServiceListener<SimpleMessageModel> serviceListener) {
        super(EndpointManager.getPushServerFinalizeDocumentUrl(ref), serviceListener);
    }

    public void run(String token) {
        super.get(token, SimpleMessageModel.class);
    }
}
