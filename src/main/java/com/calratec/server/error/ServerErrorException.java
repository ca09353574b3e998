/*
 * Base checked exception for failed server calls. Its message comes from a plain string, from a
 * string with a cause, or from an HTTP response body. For a response, the body text is read and,
 * when it parses as a SimpleMessageModel with a message, that message replaces the raw body.
 */
package com.calratec.server.error;

import com.github.scribejava.core.model.Response;

import com.calratec.server.util.HttpRequestHelper;
import com.calratec.signing.model.SimpleMessageModel;

import java.io.IOException;

import com.google.gson.Gson;

public class ServerErrorException extends Exception {
    public ServerErrorException(String message) {
        super(message);
    }

    /**
     * Any parse exception, a null model or a null message leaves the raw body as the message, so a
     * non-JSON body such as an HTML error page is used as it is.
     */
    private static String parseBodyAsMessage(String body) {
        try {
            Gson mapper = new Gson();

            SimpleMessageModel response = (SimpleMessageModel) mapper.fromJson(body, SimpleMessageModel.class);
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

    public ServerErrorException(Response response) throws IOException {
        super(parseBodyAsMessage(HttpRequestHelper.convertInputStreamToString(response.getStream())));
    }
}
