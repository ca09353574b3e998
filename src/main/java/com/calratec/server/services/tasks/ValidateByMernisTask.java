/*
 * Posts an IDInformationModel with a token to the Mernis validation URL and reads the reply as a
 * MernisValidationResultModel, for the listener given at construction.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.IDInformationModel;
import com.calratec.signing.model.MernisValidationResultModel;

public class ValidateByMernisTask extends CalratecRequester<MernisValidationResultModel> {

    public ValidateByMernisTask(CalratecServiceListener<MernisValidationResultModel> listener) {
        super(EndpointManager.getMernisValidationUrl(), listener);
    }

    /**
     * The identity model is the whole request body; the URL takes no id and is fixed.
     */
    public void run(String token, IDInformationModel identity){
        this.post(token, identity, MernisValidationResultModel.class);
    }
}
