/*
 * A ServerErrorException subtype whose message is given directly or is parsed by the parent from a
 * scribejava Response.
 */
package com.calratec.server.error;

import com.github.scribejava.core.model.Response;

import java.io.IOException;

public class BadRequestException extends ServerErrorException {
    public BadRequestException(String message) {
        super(message);
    }
    public BadRequestException(Response response) throws IOException {
        super(response);
    }
}
