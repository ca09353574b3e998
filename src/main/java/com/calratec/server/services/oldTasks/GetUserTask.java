/*
 * Fetches the UserModel for a named user on a background thread and returns it, or a failure, in a
 * ServiceObjectWithFailure. The username set before execute fills the default endpoint URL, and
 * the context set before execute goes with the request.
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

public class GetUserTask extends AsyncTask<String, Void, ServiceObjectWithFailure<UserModel>> {

    private Context context;
    /**
     * Only used to build the default URL. When execute receives an explicit URL, this value is
     * ignored.
     */
    private String username;

    public String getUsername() {
        return username;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public ServiceObjectWithFailure<UserModel> doInBackground(String... params) {

        String url;

        // execute("u") sends the request to "u" as given. execute() builds the URL from the
        // current username instead.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getGetUserUrl(getUsername());
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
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
