/*
 * Posts a TemplateSignModel to the template sign URL for a tbsGuid and reads the reply as byte[].
 * It differs from the save variants only in which EndpointManager URL it targets.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.TemplateSignModel;

public class TemplateSignTask extends CalratecRequester<byte[]> {
    public TemplateSignTask(String tbsGuid, CalratecServiceListener<byte[]> listener) {
        super(EndpointManager.getTemplateSignUrl(tbsGuid), listener);
    }

    public void run(String token, TemplateSignModel model) {
        this.post(token, model, byte[].class);
    }
}
