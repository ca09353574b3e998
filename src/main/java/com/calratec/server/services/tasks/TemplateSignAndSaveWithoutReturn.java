/*
 * Sends a TemplateSignModel by PUT to the same template save URL as TemplateSignAndSaveTask. It is
 * typed on Void, so no response class is passed and no reply body is read.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.TemplateSignModel;

public class TemplateSignAndSaveWithoutReturn extends CalratecRequester<Void> {

    public TemplateSignAndSaveWithoutReturn(String tbsGuid, CalratecServiceListener<Void> listener) {
        super(EndpointManager.getTemplateSaveUrl(tbsGuid), listener);
    }

    public void run(String token, TemplateSignModel model){
        this.put(token, model);
    }
}
