/*
 * Posts a SendOTPModel to the send-OTP URL and reads the reply as a plain String array rather than
 * a model class, so the listener is typed on String[].
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.SendOTPModel;

public class SendOTPTask extends CalratecRequester<String[]> {

    public SendOTPTask(CalratecServiceListener<String[]> listener) {
        super(EndpointManager.getSendOtpUrl(), listener);
    }

    public void run(String token, SendOTPModel model) {
        this.post(token, model, String[].class);
    }
}
