/*
 * Posts a ListDocumentsModel to the list-documents endpoint in the background and wraps the
 * DocumentModel array, or the failure, in a ServiceObjectWithFailure. context and model are read
 * in doInBackground, so set them before execute. A first execute argument overrides the default
 * URL. Server errors are returned as they are, and a SocketException becomes a
 * ConnectivityException.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.DocumentModel;
import com.calratec.signing.model.ListDocumentsModel;

import java.net.SocketException;

public class GetDocumentsTask extends AsyncTask<String, Void, ServiceObjectWithFailure<DocumentModel[]>> {
    private Context context;
    private ListDocumentsModel model;

    public void setContext(Context context) {
        this.context = context;
    }
    public void setModel(ListDocumentsModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<DocumentModel[]> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getListDocumentsUrl() : params[0];
        HttpJson<DocumentModel[]> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.post(context, model, DocumentModel[].class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Any other exception is rethrown as RuntimeException and does not reach the result.
            throw new RuntimeException(e);
        }
    }
}
