/*
 * Posts an UpdateUserModel to an update URL that EndpointManager builds from userUUID, and reads
 * the reply as a SimpleMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.UpdateUserModel;

public class UpdateUserTask extends CalratecRequester<SimpleMessageModel> {
    /**
     * The body type is the same as in UpdateSelfTask; only this URL, which names the target user,
     * differs.
     */
    public UpdateUserTask(String userUUID, CalratecServiceListener<SimpleMessageModel> listener) {
        super(EndpointManager.getUpdateUserUrl(userUUID), listener);
    }

    public void run(String token, UpdateUserModel model) {
        this.post(token, model, SimpleMessageModel.class);
    }
}
