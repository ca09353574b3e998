/*
 * Posts a RemoteKeyPairSignModel to a sign URL that EndpointManager builds from a template id, and
 * reads the reply as a SimpleMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.RemoteKeyPairSignModel;
import com.calratec.signing.model.SimpleMessageModel;

public class RemoteKeyPairSignTask extends CalratecRequester<SimpleMessageModel> {
    /**
     * The template id only shapes the URL, so each template needs its own task instance.
     */
    public RemoteKeyPairSignTask(String templateId, CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getRemoteKeyPairSignUrl(templateId), listener);
    }

    public void run(String token, RemoteKeyPairSignModel model) {
        this.post(token, model, SimpleMessageModel.class);
    }
}
