/*
 * Posts a FillPdfWithTemplateModel to a fixed URL and takes the reply as raw bytes. Unlike
 * GeneratePdfTask, which puts a pdf id in the URL, all inputs here are in the posted model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.FillPdfWithTemplateModel;

public class FillPdfWithTemplateTask extends CalratecRequester<byte[]> {
    public FillPdfWithTemplateTask(CalratecServiceListener<byte[]> serviceListener) {
        super(EndpointManager.getFillPdfWithTemplateUrl(), serviceListener);
    }

    public void run(String token, FillPdfWithTemplateModel fillPdfWithTemplateModel) {
        super.post(token, fillPdfWithTemplateModel, byte[].class);
    }
}
