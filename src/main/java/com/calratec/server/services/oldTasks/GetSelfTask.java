/*
 * Fetches a single UserModel from the self endpoint on a background thread and returns either the
 * user or a failure in a ServiceObjectWithFailure. Set the context before execute, because the
 * request reads it.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.UserModel;

import java.net.SocketException;

public class GetSelfTask extends AsyncTask<String, Void, ServiceObjectWithFailure<UserModel>> {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ServiceObjectWithFailure<UserModel> doInBackground(String... params) {

        String url;

        // An explicit URL in params[0] takes precedence. With no parameters, the task uses
        // EndpointManager's self URL.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getGetSelfUrl();
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            // The expected class tells the request what type to produce from the response.
            UserModel result = http.get(context, UserModel.class);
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
