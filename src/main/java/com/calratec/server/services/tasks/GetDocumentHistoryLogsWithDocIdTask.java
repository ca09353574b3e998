/*
 * Fetches history log entries for one document with a GET. The first constructor parameter,
 * getHistoryLogWithDocIdInputModel, is a plain String passed to getHistoryLogWithDocIdUrl, so it
 * is fixed in the URL.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.GetHistoryLogWithDocIdReturnModel;

public class GetDocumentHistoryLogsWithDocIdTask extends CalratecRequester<GetHistoryLogWithDocIdReturnModel[]> {
    public GetDocumentHistoryLogsWithDocIdTask(String getHistoryLogWithDocIdInputModel, CalratecServiceListener<GetHistoryLogWithDocIdReturnModel[]> serviceListener) {
        super(EndpointManager.getHistoryLogWithDocIdUrl(getHistoryLogWithDocIdInputModel), serviceListener);
    }

    /**
     * The reply is requested as an array of GetHistoryLogWithDocIdReturnModel, a different entry
     * type from the one the date-based task uses.
     */
    public void run(String token) {
        super.get(token, GetHistoryLogWithDocIdReturnModel[].class);
    }
}
