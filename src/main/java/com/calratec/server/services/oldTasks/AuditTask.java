/*
 * Posts a BulkAuditModel to the bulk audit endpoint in the background and wraps either the parsed
 * AuditResultModel or the failure in a ServiceObjectWithFailure. context and model are read in
 * doInBackground, so they must be set before execute. A first execute argument, if given, replaces
 * the default URL. Server errors are returned as they are, and a SocketException becomes a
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
import com.calratec.signing.model.AuditResultModel;
import com.calratec.signing.model.BulkAuditModel;

import java.net.SocketException;

public class AuditTask extends AsyncTask<String, Void, ServiceObjectWithFailure<AuditResultModel>> {
    private Context context;
    private BulkAuditModel model;

    public void setContext(Context context) {
        this.context = context;
    }
    public void setModel(BulkAuditModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<AuditResultModel> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getBulkAuditURL() : params[0];
        HttpJson<String> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.post(context, model, AuditResultModel.class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Any other exception is rethrown unchecked, so it escapes doInBackground instead of
            // becoming a failure result.
            throw new RuntimeException(e);
        }
    }
}
