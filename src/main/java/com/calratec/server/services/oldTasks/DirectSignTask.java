/*
 * Posts a DirectSignModel to the direct-sign endpoint in the background and wraps the
 * DirectSignResultModel, or the failure, in a ServiceObjectWithFailure. Set context and model
 * before execute, because doInBackground reads them. A first execute argument overrides the
 * default URL. Server errors are kept, and a SocketException is turned into a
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
import com.calratec.signing.model.DirectSignModel;
import com.calratec.signing.model.DirectSignResultModel;

import java.net.SocketException;

public class DirectSignTask extends AsyncTask<String, Void, ServiceObjectWithFailure<DirectSignResultModel>> {
    private Context context;
    private DirectSignModel model;

    public void setContext(Context context) {
        this.context = context;
    }
    public void setModel(DirectSignModel model) {
        this.model = model;
    }

    @Override
    public ServiceObjectWithFailure<DirectSignResultModel> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getDirectSignUrl() : params[0];
        HttpJson<String> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.post(context, model, DirectSignResultModel.class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Other exceptions are rethrown as RuntimeException rather than returned as a failure.
            throw new RuntimeException(e);
        }
    }
}
