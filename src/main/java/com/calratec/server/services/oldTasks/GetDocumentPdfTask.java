/*
 * Downloads a document's PDF bytes in the background and wraps them, or the failure, in a
 * ServiceObjectWithFailure. The default URL is built from docId, so docId and context must be set
 * before execute. A first execute argument replaces that URL. Server errors are returned as they
 * are, and a SocketException becomes a ConnectivityException.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;

import java.net.SocketException;

public class GetDocumentPdfTask extends AsyncTask<String, Void, ServiceObjectWithFailure<byte[]>> {
    private Context context;
    private String docId;

    public void setContext(Context context) {
        this.context = context;
    }
    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public ServiceObjectWithFailure<byte[]> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getDocumentPdfUrl(docId) : params[0];
        HttpJson<byte[]> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.get(context, byte[].class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Other exceptions are rethrown unchecked rather than returned.
            throw new RuntimeException(e);
        }
    }
}
