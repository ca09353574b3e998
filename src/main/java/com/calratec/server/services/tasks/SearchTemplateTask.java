/*
 * Posts a SearchTemplateModel with a token to the template search URL and reads the reply as a
 * ListTemplatesReturnModel, for a listener typed on that model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.ListTemplatesReturnModel;
import com.calratec.signing.model.SearchTemplateModel;

public class SearchTemplateTask extends CalratecRequester<ListTemplatesReturnModel> {

    public SearchTemplateTask(CalratecServiceListener<ListTemplatesReturnModel> listener) {
        super(EndpointManager.getSearchTemplatesUrl(), listener);
    }

    /**
     * The search model is the whole request body; no id goes into the URL, which is fixed.
     */
    public void run(String token, SearchTemplateModel searchTemplateModel) {
        this.post(token, searchTemplateModel, ListTemplatesReturnModel.class);
    }
}
