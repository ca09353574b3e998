/*
 * Sends a TemplateSignModel to a template's save URL on a background thread and reports only
 * success or failure. On success it returns the literal "Success" inside a
 * ServiceObjectWithFailure. The template id, model and context must be set before execute. The URL
 * matches TemplateSignTask, but the request goes through put and no response body is read.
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

public class TemplateSignWithoutReturn extends AsyncTask<String, Void, ServiceObjectWithFailure<String>> {

    /**
     * Fills the default URL through getTemplateId. An explicit URL passed to execute bypasses it.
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
    public ServiceObjectWithFailure<String> doInBackground(String... params) {

        String url;

        // A caller-supplied first parameter replaces the default save URL. Later parameters are
        // ignored.
        if (params != null && params.length != 0) {
            url = params[0];
        } else {
            url = EndpointManager.getTemplateSaveUrl(getTemplateId());
        }

        HttpJson<String> http = new HttpJson<>(url);

        try {
            // put returns nothing here, so success is assumed if it completes without throwing.
            http.put(context, model);
            return new ServiceObjectWithFailure<>("Success");
        } catch (ServerErrorException ex) {
            return new ServiceObjectWithFailure<>(ex);
        } catch (SocketException ex) {
            return new ServiceObjectWithFailure<>(new ConnectivityException(ex.getMessage()));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
