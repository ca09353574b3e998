/*
 * Sends a GET to a fixed URL for the calling user and expects a UserModel; GetUserTask returns the
 * same type for a user id placed in its URL.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.UserModel;

public class GetSelfTask extends CalratecRequester<UserModel> {
    public GetSelfTask(CalratecServiceListener<UserModel> listener) {
        super(EndpointManager.getGetSelfUrl(), listener);
    }

    public void run(String token) {
        super.get(token, UserModel.class);
    }
}
