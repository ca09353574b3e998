/*
 * Lists documents by posting a ListDocumentsModel as the query to a fixed URL. The reply is a
 * single ListDocumentsReturnModel rather than an array, unlike the GET-based list tasks such as
 * ListTemplatesTask.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.ListDocumentsModel;
import com.calratec.signing.model.ListDocumentsReturnModel;

public class ListDocumentsTask extends CalratecRequester<ListDocumentsReturnModel> {
    public ListDocumentsTask(CalratecServiceListener<ListDocumentsReturnModel> listener) {
        super(EndpointManager.getListDocumentsUrl(), listener);
    }

    public void run(String token, ListDocumentsModel model) {
        super.post(token, model, ListDocumentsReturnModel.class);
    }
}
