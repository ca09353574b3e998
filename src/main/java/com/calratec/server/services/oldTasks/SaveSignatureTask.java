/*
 * Posts a SaveSignatureModel to the save-signature endpoint on a background thread and returns the
 * server's SignatureMessageModel, or a failure, in a ServiceObjectWithFailure. The caller sets the
 * context and the model, then calls execute, optionally with a URL that replaces the default
 * endpoint. doInBackground reads both fields, so they must be in place before execute.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.SaveSignatureModel;
import com.calratec.signing.model.SignatureMessageModel;

import java.net.SocketException;

public class SaveSignatureTask extends AsyncTask<String, Void, ServiceObjectWithFailure<SignatureMessageModel>> {

    /**
     * The signature payload posted as the request body.
     */
    private SaveSignatureModel model;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setModel(SaveSignatureModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<SignatureMessageModel> doInBackground(String... params) {

        String url;

        // execute("u") posts to "u". execute() posts to the URL from EndpointManager.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getSaveSignatureUrl();
        }

        HttpJson<SignatureMessageModel> http = new HttpJson<>(url);

        try {
            // The response is read as a SignatureMessageModel.
            SignatureMessageModel result = http.post(context, model, SignatureMessageModel.class);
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
