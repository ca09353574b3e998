/*
 * Sends a GET with no query body to a fixed URL and expects a PdfTemplateModel array;
 * GetTemplatesWithPagingTask is the POST form that sends a paging model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.PdfTemplateModel;

public class ListTemplatesTask extends CalratecRequester<PdfTemplateModel[]> {
    public ListTemplatesTask(CalratecServiceListener<PdfTemplateModel[]> listener) {
        super(EndpointManager.getListTemplatesUrl(), listener);
    }

    public void run(String token) {
        super.get(token, PdfTemplateModel[].class);
    }
}
