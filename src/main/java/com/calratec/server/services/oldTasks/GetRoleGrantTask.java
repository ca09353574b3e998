/*
 * Fetches an array of RoleGrantModel on a background thread and returns it inside a
 * ServiceObjectWithFailure. When execute is called without a URL, the request goes to the
 * role-grant endpoint built from the type field. Call setContext and setType before execute, since
 * doInBackground reads both.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.RoleGrantModel;

import java.net.SocketException;

public class GetRoleGrantTask extends AsyncTask<String, Void, ServiceObjectWithFailure<RoleGrantModel[]>> {

    /**
     * This field only shapes the default URL. It has no effect when execute is given an explicit
     * URL.
     */
    private String type;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public ServiceObjectWithFailure<RoleGrantModel[]> doInBackground(String... params) {

        String url;

        // For example, execute("u") requests "u" as given, while execute() asks EndpointManager
        // for the URL that belongs to the current type.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getGetRoleGrantUrl(type);
        }

        HttpJson<RoleGrantModel[]> http = new HttpJson<>(url);

        try {
            RoleGrantModel[] result = http.get(context, RoleGrantModel[].class);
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
