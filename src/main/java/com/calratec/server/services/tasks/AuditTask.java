/*
 * Posts a bulk audit request. The constructor fixes the bulk-audit URL from EndpointManager and
 * passes it with the listener to CalratecRequester, and run then sends the request.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.AuditResultModel;
import com.calratec.signing.model.BulkAuditModel;

public class AuditTask extends CalratecRequester<AuditResultModel> {
    public AuditTask(CalratecServiceListener<AuditResultModel> serviceListener) {
        super(EndpointManager.getBulkAuditURL(), serviceListener);
    }

    /**
     * AuditResultModel.class matches the type argument of CalratecRequester and of the listener,
     * so the requested reply type and the listener's type agree.
     */
    public void run(String token, BulkAuditModel bulkAuditModel) {
        super.post(token, bulkAuditModel, AuditResultModel.class);
    }
}
