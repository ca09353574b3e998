/*
 * Fetches document history log entries by posting a GetHistoryLogInputModel as the query body
 * rather than by encoding the query in the URL, which is fixed.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.GetHistoryLogInputModel;
import com.calratec.signing.model.GetHistoryLogReturnModel;

public class GetDocumentHistoryLogsWithDateTask extends CalratecRequester<GetHistoryLogReturnModel[]> {
    public GetDocumentHistoryLogsWithDateTask(CalratecServiceListener<GetHistoryLogReturnModel[]> serviceListener) {
        super(EndpointManager.getDocumentHistoryLogWithDateUrl(), serviceListener);
    }

    /**
     * GetHistoryLogReturnModel[].class matches the array type argument the listener is declared
     * with, so a single call requests the whole set of entries as one array.
     */
    public void run(String token, GetHistoryLogInputModel getHistoryLogInputModel) {
        super.post(token, getHistoryLogInputModel, GetHistoryLogReturnModel[].class);
    }
}
