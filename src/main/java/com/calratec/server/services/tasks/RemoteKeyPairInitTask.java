/*
 * Sends a RemoteKeyPairInitModel by POST, with a caller-supplied token, to the init URL from
 * EndpointManager, and has the inherited requester read the reply as a SimpleMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.RemoteKeyPairInitModel;
import com.calratec.signing.model.SimpleMessageModel;

public class RemoteKeyPairInitTask extends CalratecRequester<SimpleMessageModel> {

    public RemoteKeyPairInitTask(CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getRemoteKeyPairInitUrl(), listener);
    }

    /**
     * The token is given on each call, while the target URL is fixed when the task is constructed.
     */
    public void run(String token, RemoteKeyPairInitModel model) {
        this.post(token, model, SimpleMessageModel.class);
    }
}
