/*
 * Posts an UpdateUserModel for a named user on a background thread and returns the server's
 * SimpleMessageModel, or a failure, in a ServiceObjectWithFailure. The username picks the default
 * endpoint, and the user model is the request body. The context, user and username must all be set
 * before execute, since doInBackground reads each of them.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.SimpleMessageModel;
import com.calratec.signing.model.UpdateUserModel;

import java.net.SocketException;

public class UpdateUserTask extends AsyncTask<String, Void, ServiceObjectWithFailure<SimpleMessageModel>> {

    private Context context;
    private UpdateUserModel user;
    /**
     * Used only to build the default URL. It is ignored when execute receives an explicit URL.
     */
    private String username;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUser(UpdateUserModel user) {
        this.user = user;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public ServiceObjectWithFailure<SimpleMessageModel> doInBackground(String... params) {

        String url;

        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            // Reads the field directly. execute() with no URL targets whichever username was set
            // last before the task started.
            url = EndpointManager.getUpdateUserUrl(username);
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            // Sends the user model and reads the reply as a SimpleMessageModel.
            SimpleMessageModel result = http.post(context, user, SimpleMessageModel.class);
            return new ServiceObjectWithFailure<>(result);
        } catch (ServerErrorException ex) {
            return new ServiceObjectWithFailure<>(ex);
        } catch (SocketException ex) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(ex.getMessage()));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
