/*
 * Lists the available PDF templates on a background thread and returns them as a PdfTemplateModel
 * array, or a failure, inside a ServiceObjectWithFailure. Only the context needs to be set before
 * execute. The task takes no other input except an optional URL that overrides the template list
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
import com.calratec.signing.model.PdfTemplateModel;

import java.net.SocketException;

public class QueryTemplateTask extends AsyncTask<String, Void, ServiceObjectWithFailure<PdfTemplateModel[]>> {

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ServiceObjectWithFailure<PdfTemplateModel[]> doInBackground(String... params) {

        String url;

        // A caller-supplied first parameter wins over the default list URL. Any further parameters
        // are ignored.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getListTemplatesUrl();
        }

        HttpJson<PdfTemplateModel[]> http = new HttpJson<>(url);

        try {
            // Asking for the array class gives back the full list in one value.
            PdfTemplateModel[] result = http.get(context, PdfTemplateModel[].class);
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
