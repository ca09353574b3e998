/*
 * Downloads the organisation logo as raw bytes on a background thread and returns a
 * ServiceObjectWithFailure that holds either the bytes or a failure. Call setContext before
 * execute, because doInBackground reads the context field when it sends the request.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;

import java.net.SocketException;

public class GetOrganisationAppLogoTask extends AsyncTask<String, Void, ServiceObjectWithFailure<byte[]>> {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ServiceObjectWithFailure<byte[]> doInBackground(String... params) {

        String url;

        // A first parameter passed to execute overrides the default endpoint, and any later
        // parameters are ignored. Calling execute() with no arguments, or with a null array, falls
        // back to EndpointManager.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getOrganisationLogoUrl();
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            byte[] imagedata = http.get(context, byte[].class);
            return new ServiceObjectWithFailure<>(imagedata);
        } catch (ServerErrorException ex) {
            return new ServiceObjectWithFailure<>(ex);
        } catch (SocketException ex) {
            // A socket failure is rewrapped as a ConnectivityException that keeps only its
            // message. Callers can then tell a lost connection apart from a server error.
            return new ServiceObjectWithFailure<>(new ConnectivityException(ex.getMessage()));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
