/*
 * Posts an UpdateUserModel to the self-update endpoint on a background thread and returns the
 * server's SimpleMessageModel, or a failure, in a ServiceObjectWithFailure. Call setContext and
 * setUser before execute, because doInBackground sends the user field as the body.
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

public class UpdateSelfTask extends AsyncTask<String, Void, ServiceObjectWithFailure<SimpleMessageModel>> {

    private Context context;
    /**
     * The changes to send. This is the request body read by doInBackground.
     */
    private UpdateUserModel user;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUser(UpdateUserModel user) {
        this.user = user;
    }

    @Override
    public ServiceObjectWithFailure<SimpleMessageModel> doInBackground(String... params) {
        String url;

        // An explicit URL wins. Without one, EndpointManager's update-self URL is used.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getUpdateSelfUrl();
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            // The update goes out with post, and the reply is read as a SimpleMessageModel.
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
