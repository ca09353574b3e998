/*
 * Fetches the organisation's app brand in the background and wraps the OrganisationAppBrand, or
 * the failure, in a ServiceObjectWithFailure. Only context needs to be set before execute, and a
 * first execute argument replaces the default URL. Server errors are returned as they are, and a
 * SocketException becomes a ConnectivityException.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.OrganisationAppBrand;

import java.net.SocketException;

public class GetOrganisationAppBrandTask extends AsyncTask<String, Void, ServiceObjectWithFailure<OrganisationAppBrand>> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ServiceObjectWithFailure<OrganisationAppBrand> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getOrganisationBrandUrl() : params[0];
        HttpJson<String> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.get(context, OrganisationAppBrand.class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Anything else is rethrown unchecked rather than returned as a failure.
            throw new RuntimeException(e);
        }
    }
}
