/*
 * Posts an EnrollmentModel to a fixed signature-enrol URL and expects an EnrollmentResultModel.
 * CheckEnrollmentTask reads enrollment by email with a GET; this task instead sends a POST whose
 * details are all in the model.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.EnrollmentModel;
import com.calratec.signing.model.EnrollmentResultModel;

public class EnrollTask extends CalratecRequester<EnrollmentResultModel> {
    public EnrollTask(CalratecServiceListener<EnrollmentResultModel> serviceListener) {
        super(EndpointManager.getSignatureEnrollUrl(), serviceListener);
    }

    public void run(String token, EnrollmentModel enrollmentModel) {
        super.post(token, enrollmentModel, EnrollmentResultModel.class);
    }
}
