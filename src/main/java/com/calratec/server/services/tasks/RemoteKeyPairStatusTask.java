/*
 * Fetches by GET, with a token, the status of the key pair batch whose id is built into the URL,
 * and reads the reply as a RemoteKeyPairStatusModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.RemoteKeyPairStatusModel;

public class RemoteKeyPairStatusTask extends CalratecRequester<RemoteKeyPairStatusModel> {
    public RemoteKeyPairStatusTask(String batchId, CalratecServiceListener<RemoteKeyPairStatusModel> listener) {
        super(EndpointManager.getRemoteKeyPairStatusUrl(batchId), listener);
    }

    /**
     * No body is sent; the batch is chosen in the constructor.
     */
    public void run(String token) {
        this.get(token, RemoteKeyPairStatusModel.class);
    }
}
