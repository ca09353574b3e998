/*
 * Posts a RegistrationModel to the registration endpoint on a background thread and returns the
 * response as a String in a ServiceObjectWithFailure. Unlike the context-based tasks, it sets no
 * context and uses openPost, so only the model must be set before execute.
 */
package com.calratec.server.services.oldTasks;

import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.RegistrationModel;

import java.net.SocketException;

public class RegistrationTask extends AsyncTask<String, Void, ServiceObjectWithFailure<String>> {

    /**
     * Sent as the request body. A model set after the task starts is not guaranteed to be seen.
     */
    private RegistrationModel model;

    public void setModel(RegistrationModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<String> doInBackground(String... params) {
        String url;

        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getregistrationUrl();
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            // Every exception from openPost, server errors included, is rethrown as
            // RuntimeException. A returned wrapper therefore always holds a result, never a
            // failure.
            String result = http.openPost(model, String.class);
            return new ServiceObjectWithFailure<>(result);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
