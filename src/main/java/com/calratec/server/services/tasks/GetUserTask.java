/*
 * Sends a GET for userId, fixed in the URL in the constructor, and expects a UserModel, so each
 * task instance is tied to a single user id.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.UserModel;

public class GetUserTask extends CalratecRequester<UserModel> {
    public GetUserTask(String userId, CalratecServiceListener<UserModel> listener) {
        super(EndpointManager.getGetUserUrl(userId), listener);
    }

    public void run(String token) {
        super.get(token, UserModel.class);
    }
}
