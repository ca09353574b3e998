package com.calratec.server.error;

import V2.j_2;

import com.calratec.server.util.HttpRequestHelper;
import com.calratec.signing.model.SimpleMessageModel;

import java.io.IOException;

import s7.f_2;

public class ServerErrorException extends Exception {
    public ServerErrorException(String message) {
        super(message);
    }

    /**
     * If the body parses as SimpleMessageModel with a non-null message, that message is returned;
     * on any parse failure the raw body is kept.
     */
    private static String parseBodyAsMessage(String body) {
        try {
            f_2 mapper = new f_2();

            SimpleMessageModel response = (SimpleMessageModel) mapper.c(SimpleMessageModel.class, body);
            if(response != null && response.getMessage() != null)
                body = response.getMessage();
        } catch (Exception e) {
            // nop
        }
        return body;
    }

    public ServerErrorException(String message, Exception cause) {
        super(message, cause);
    }

    /**
     * An IOException while reading the response propagates from this constructor.
     */
    public ServerErrorException(j_2 response) throws IOException {
        super(parseBodyAsMessage(HttpRequestHelper.convertInputStreamToString(response.e)));
    }
}
