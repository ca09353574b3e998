/*
 * Sends a GET for one template, named by templateId in the URL built in the constructor, and
 * expects a PdfTemplateModel; ListTemplatesTask returns an array of that same type.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.PdfTemplateModel;

public class GetTemplateTask extends CalratecRequester<PdfTemplateModel> {
    public GetTemplateTask(String templateId, CalratecServiceListener<PdfTemplateModel> serviceListener) {
        super(EndpointManager.getGetTemplateUrl(templateId), serviceListener);
    }

    public void run(String token) {
        super.get(token, PdfTemplateModel.class);
    }
}
