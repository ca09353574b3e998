/*
 * Loads one PdfTemplateModel by template id on a background thread and returns it, or a failure,
 * in a ServiceObjectWithFailure. The caller sets the context and the template id, then calls
 * execute; doInBackground builds the default URL from the id through getTemplateId. An explicit
 * URL bypasses the id entirely.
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

public class GetTemplateTask extends AsyncTask<String, Void, ServiceObjectWithFailure<PdfTemplateModel>> {

    private Context context;
    /**
     * Read only when no URL is passed to execute, so it must be set before execute in that case.
     */
    private String templateId;

    public String getTemplateId() {
        return templateId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public ServiceObjectWithFailure<PdfTemplateModel> doInBackground(String... params) {

        String url;

        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            // The id is read through the getter at run time. Whatever value is set when the task
            // starts decides which template is requested.
            url = EndpointManager.getGetTemplateUrl(getTemplateId());
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            PdfTemplateModel result = http.get(context, PdfTemplateModel.class);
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
