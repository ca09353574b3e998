/*
 * Fetches by GET the data for one batch, whose guid EndpointManager puts into the URL, and reads
 * the reply as a RemoteKeyPairToBeSignedModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.RemoteKeyPairToBeSignedModel;

public class RemoteKeyPairToBeSignedTask extends CalratecRequester<RemoteKeyPairToBeSignedModel> {
    public RemoteKeyPairToBeSignedTask(String batchGuid, CalratecServiceListener<RemoteKeyPairToBeSignedModel> listener) {
        super(EndpointManager.getRemoteKeyPairToBeSignedUrl(batchGuid), listener);
    }

    /**
     * Only the token varies between calls; the batch guid is fixed at construction.
     */
    public void run(String token) {
        this.get(token, RemoteKeyPairToBeSignedModel.class);
    }
}
