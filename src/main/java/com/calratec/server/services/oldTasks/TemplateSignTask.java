/*
 * Posts a TemplateSignModel to the save URL of one template on a background thread and returns the
 * response as raw bytes, or a failure, in a ServiceObjectWithFailure. The caller sets the context,
 * the model and the template id before execute. The id fills the default URL, and the model is
 * sent as the request body. TemplateSignWithoutReturn targets the same URL but does not read a
 * response body.
 */
package com.calratec.server.services.oldTasks;

import android.content.Context;
import android.os.AsyncTask;

import com.calratec.server.EndpointManager;
import com.calratec.server.error.ConnectivityException;
import com.calratec.server.error.ServerErrorException;
import com.calratec.server.util.HttpJson;
import com.calratec.server.util.ServiceObjectWithFailure;
import com.calratec.signing.model.TemplateSignModel;

import java.net.SocketException;

public class TemplateSignTask extends AsyncTask<String, Void, ServiceObjectWithFailure<byte[]>> {

    /**
     * Used only to build the default save URL. It is ignored when execute gets an explicit URL.
     */
    private String templateId;
    private TemplateSignModel model;
    private Context context;

    //region Setters and Getters
    public String getTemplateId() {
        return templateId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setModel(TemplateSignModel model) {
        this.model = model;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    //endregion

    @Override
    public ServiceObjectWithFailure<byte[]> doInBackground(String... params) {

        // Only params[0] counts. With no parameters, the template id read through getTemplateId
        // picks the endpoint.
        String url;

        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getTemplateSaveUrl(getTemplateId());
        }

        HttpJson<byte[]> http = new HttpJson<>(url);

        try {
            // Asking for byte[] returns the response body as raw bytes.
            byte[] result = http.post(context, model, byte[].class);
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
