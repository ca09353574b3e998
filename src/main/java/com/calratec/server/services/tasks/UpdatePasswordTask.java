/*
 * Posts an UpdatePasswordModel with a token to the fixed update-password URL and reads the reply
 * as a SimpleMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.UpdatePasswordModel;

public class UpdatePasswordTask extends CalratecRequester<SimpleMessageModel> {

    public UpdatePasswordTask(CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getUpdatePasswordUrl(), listener);
    }

    /**
     * No user id goes into the URL; only the token and the model differ between calls.
     */
    public void run(String token, UpdatePasswordModel model) {
        this.post(token, model, SimpleMessageModel.class);
    }
}
