/*
 * Posts a SaveSignatureModel with a token to the save-signature URL from EndpointManager and reads
 * the reply as a SignatureMessageModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SaveSignatureModel;
import com.calratec.signing.model.SignatureMessageModel;

public class SaveSignatureTask extends CalratecRequester<SignatureMessageModel> {

    public SaveSignatureTask(CalratecServiceListener<SignatureMessageModel> listener) {
        super(EndpointManager.getSaveSignatureUrl(), listener);
    }

    /**
     * The class passed to post must match the listener's type parameter, SignatureMessageModel, or
     * the reply would not fit the listener.
     */
    public void run(String token, SaveSignatureModel model) {
        this.post(token, model, SignatureMessageModel.class);
    }
}
