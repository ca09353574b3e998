/*
 * Posts an IDInformationModel to the Mernis validation endpoint on a background thread and returns
 * the MernisValidationResultModel, or a failure, in a ServiceObjectWithFailure. The caller sets
 * the context and the model, then calls execute. An optional URL argument replaces the default
 * endpoint.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.IDInformationModel;
import com.calratec.signing.model.MernisValidationResultModel;

import java.net.SocketException;

public class ValidateByMernisTask extends AsyncTask<String, Void, ServiceObjectWithFailure<MernisValidationResultModel>> {

    /**
     * The identity data posted as the request body. It must be set before execute.
     */
    private IDInformationModel model;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setModel(IDInformationModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<MernisValidationResultModel> doInBackground(String... params) {

        String url;

        // Only params[0] is used. Passing no parameters selects EndpointManager's Mernis
        // validation URL.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getMernisValidationUrl();
        }

        HttpJson<MernisValidationResultModel> http = new HttpJson<>(url);

        try {
            // The reply is read as a MernisValidationResultModel.
            MernisValidationResultModel result = http.post(context, model, MernisValidationResultModel.class);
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
