/*
 * Posts an OCRIDModel to the ID-validation URL, which is fixed in the constructor, and expects an
 * OCRValidationResultModel.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.OCRIDModel;
import com.calratec.signing.model.OCRValidationResultModel;

public class OCRValidationTask extends CalratecRequester<OCRValidationResultModel> {
    public OCRValidationTask(CalratecServiceListener<OCRValidationResultModel> serviceListener) {
        super(EndpointManager.getValidationIDUrl(), serviceListener);
    }

    /**
     * The parameter signboxkey is the OCRIDModel that goes out as the request body together with
     * the caller's token.
     */
    public void run(String token, OCRIDModel signboxkey) {
        super.post(token, signboxkey, OCRValidationResultModel.class);
    }
}
