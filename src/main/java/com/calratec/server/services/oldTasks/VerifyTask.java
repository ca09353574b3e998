/*
 * Posts a VerificationModel to the signature verification endpoint on a background thread and
 * returns the VerificationResultModel, or a failure, in a ServiceObjectWithFailure. Both the
 * context and the model must be set before execute, because doInBackground sends the model with
 * the context. A URL passed to execute replaces the default endpoint.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.VerificationModel;
import com.calratec.signing.model.VerificationResultModel;

import java.net.SocketException;

public class VerifyTask extends AsyncTask<String, Void, ServiceObjectWithFailure<VerificationResultModel>> {

    /**
     * The data to verify, sent as the request body.
     */
    private VerificationModel model;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setModel(VerificationModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<VerificationResultModel> doInBackground(String... params) {

        String url;

        // execute("u") posts to "u". execute() uses the signature verification URL from
        // EndpointManager.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getSignatureVerifyUrl();
        }

        HttpJson<VerificationResultModel> http = new HttpJson<>(url);

        try {
            // Posts the model and reads the reply as a VerificationResultModel.
            VerificationResultModel result = http.post(context, model, VerificationResultModel.class);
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
