/*
 * Posts a TemplateSignModel to the template save URL for a tbsGuid and reads the reply as byte[].
 * TemplateSignAndSaveWithoutReturn uses the same URL but sends by PUT and reads no body.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.TemplateSignModel;

public class TemplateSignAndSaveTask extends CalratecRequester<byte[]> {

    public TemplateSignAndSaveTask(String tbsGuid, CalratecServiceListener<byte[]> listener) {
        super(EndpointManager.getTemplateSaveUrl(tbsGuid), listener);
    }

    public void run(String token, TemplateSignModel model) {
        this.post(token, model, byte[].class);
    }
}
