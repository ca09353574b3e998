/*
 * Asks the server in the background whether a signer is enrolled and wraps the
 * SignatureEnrollmentCheckModel, or the failure, in a ServiceObjectWithFailure. The default URL is
 * built from signerId, so signerId and context must be set before execute. An execute argument, if
 * given, replaces that URL and signerId is not used. Server errors are passed through, and a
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
import com.calratec.signing.model.SignatureEnrollmentCheckModel;

import java.net.SocketException;

public class CheckEnrollmentTask extends AsyncTask<String, Void, ServiceObjectWithFailure<SignatureEnrollmentCheckModel>> {
    private Context context;
    private String signerId;

    public String getSignerId() {
        return signerId;
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    @Override
    public ServiceObjectWithFailure<SignatureEnrollmentCheckModel> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getCheckEnrollmentUrl(signerId) : params[0];
        HttpJson<String> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.get(context, SignatureEnrollmentCheckModel.class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Anything else is rethrown unchecked and never reaches the result.
            throw new RuntimeException(e);
        }
    }
}
