/*
 * Posts an UpdateUserModel to the fixed update-self URL and reads the reply as a
 * SimpleMessageModel. UpdateUserTask sends the same model type but puts a user id into its URL.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.UpdateUserModel;

public class UpdateSelfTask extends CalratecRequester<SimpleMessageModel> {
    public UpdateSelfTask(CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getUpdateSelfUrl(), listener);
    }

    public void run(String token, UpdateUserModel model) {
        this.post(token, model, SimpleMessageModel.class);
    }
}
