package com.calratec.server.error;

import V2.j_2;

import java.io.IOException;

/**
 * Both constructors defer to ServerErrorException, which builds the message from a response.
 */
public class BadRequestException extends ServerErrorException {
    public BadRequestException(String message) {
        super(message);
    }
    public BadRequestException(j_2 response) throws IOException {
        super(response);
    }
}
