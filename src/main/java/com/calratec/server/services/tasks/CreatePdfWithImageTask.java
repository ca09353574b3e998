/*
 * Targets the same create-PDF URL as CreatePdfTask, but sends a CreatePdfWithImageModel through
 * postMultipart instead of a raw byte body.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.CreatePdfWithImageModel;
import com.calratec.signing.model.SimpleMessageModel;

public class CreatePdfWithImageTask extends CalratecRequester<SimpleMessageModel> {

    public CreatePdfWithImageTask(String id, CalratecServiceListener<SimpleMessageModel> serviceListener) {
        super(EndpointManager.createPdfUrl(id), serviceListener);
    }
    
    /**
     * Only the token and the model vary per call; the id was fixed in the constructor, and the
     * reply type is SimpleMessageModel, as in CreatePdfTask.
     */
    public void run (String token, CreatePdfWithImageModel createPdfWithImageModel) {
        super.postMultipart(token, createPdfWithImageModel, SimpleMessageModel.class);
    }
    
}
