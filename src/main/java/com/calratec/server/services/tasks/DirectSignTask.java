/*
 * Posts a DirectSignModel with the caller's token to a fixed direct-sign URL and asks for a
 * DirectSignResultModel. The URL takes no id, so every request detail travels in the posted model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.DirectSignModel;
import com.calratec.signing.model.DirectSignResultModel;

public class DirectSignTask extends CalratecRequester<DirectSignResultModel> {
    public DirectSignTask(CalratecServiceListener<DirectSignResultModel> serviceListener) {
        super(EndpointManager.getDirectSignUrl(), serviceListener);
    }

    public void run(String token, DirectSignModel directSignModel) {
        super.post(token, directSignModel, DirectSignResultModel.class);
    }
}
