/*
 * Posts a PdfFillModel to a template's PDF generation endpoint in the background and wraps the
 * returned bytes, or the failure, in a ServiceObjectWithFailure. The default URL is built from
 * pdfTemplateId, so pdfTemplateId, model and context must be set before execute. An execute
 * argument, if given, replaces the URL, and pdfTemplateId is then ignored. Server errors are
 * passed through, and a SocketException becomes a ConnectivityException.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.PdfFillModel;

import java.net.SocketException;

public class GeneratePdfTask extends AsyncTask<String, Void, ServiceObjectWithFailure<byte[]>> {
    private Context context;
    private String pdfTemplateId;
    private PdfFillModel model;

    public String getPdfTemplateId() {
        return pdfTemplateId;
    }
    public void setContext(Context context) {
        this.context = context;
    }
    public void setModel(PdfFillModel model) {
        this.model = model;
    }
    public void setPdfTemplateId(String pdfTemplateId) {
        this.pdfTemplateId = pdfTemplateId;
    }

    @Override
    public ServiceObjectWithFailure<byte[]> doInBackground(String... params) {
        String url = (params == null || params.length == 0) ? EndpointManager.getGeneratePdfUrl(pdfTemplateId) : params[0];
        HttpJson<String> client = new HttpJson<>(url);
        try {
            return new ServiceObjectWithFailure<>(client.post(context, model, byte[].class));
        }
        catch(ServerErrorException sse) {
            return new ServiceObjectWithFailure<>(sse);
        }
        catch(SocketException se) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(se.getMessage()));
        }
        catch(Exception e) {
            // Any other exception is rethrown unchecked and escapes the task instead of becoming a
            // failure result.
            throw new RuntimeException(e);
        }
    }
}
