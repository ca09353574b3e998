/*
 * Posts an OCRIDModel to the ID validation endpoint on a background thread and returns the
 * OCRValidationResultModel, or a failure, in a ServiceObjectWithFailure. The caller must set both
 * the context and the model before execute, because doInBackground sends the model field as the
 * request body. A URL passed to execute replaces the default endpoint.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.OCRIDModel;
import com.calratec.signing.model.OCRValidationResultModel;

import java.net.SocketException;

public class OCRValidationTask extends AsyncTask<String, Void, ServiceObjectWithFailure<OCRValidationResultModel>> {

    /**
     * The request body for the post. It is read only when doInBackground runs.
     */
    private OCRIDModel model;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setModel(OCRIDModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<OCRValidationResultModel> doInBackground(String... params) {

        String url;

        // Only params[0] is used. No parameters, or a null array, selects EndpointManager's
        // validation URL.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getValidationIDUrl();
        }

        HttpJson<OCRValidationResultModel> http = new HttpJson<>(url);

        try {
            // The model is sent and the response is read as an OCRValidationResultModel.
            OCRValidationResultModel result = http.post(context, model, OCRValidationResultModel.class);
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
