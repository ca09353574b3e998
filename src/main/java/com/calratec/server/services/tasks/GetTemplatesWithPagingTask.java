/*
 * Posts a ListTemplateWithPagingModel as the query to a fixed URL and expects a
 * ListTemplatesReturnModel wrapper. ListTemplatesTask, by contrast, sends a GET with no query body
 * and returns a bare PdfTemplateModel array.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.ListTemplateWithPagingModel;
import com.calratec.signing.model.ListTemplatesReturnModel;

public class GetTemplatesWithPagingTask extends CalratecRequester<ListTemplatesReturnModel> {
    public GetTemplatesWithPagingTask(CalratecServiceListener<ListTemplatesReturnModel> serviceListener) {
        super(EndpointManager.getListTemplatesWithPagingUrl(), serviceListener);
    }

    public void run(String token, ListTemplateWithPagingModel listTemplateWithPagingModel) {
        super.post(token, listTemplateWithPagingModel, ListTemplatesReturnModel.class);
    }
}
