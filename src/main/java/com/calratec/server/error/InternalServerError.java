package com.calratec.server.error;

import V2.j_2;

import java.io.IOException;

/**
 * Both constructors defer to ServerErrorException, which builds the message from a response.
 */
public class InternalServerError extends ServerErrorException {
    public InternalServerError(String message) {
        super(message);
    }
    public InternalServerError(j_2 response) throws IOException {
        super(response);
    }
}
