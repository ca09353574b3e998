package com.calratec.server.error;

import com.github.scribejava.core.model.Response;

import java.io.IOException;

/**
 * A ServerErrorException subtype whose message is given directly or is parsed by the parent from a
 * scribejava Response body.
 */
public class UnauthorizedException extends ServerErrorException {
    public UnauthorizedException(String message) {
        super(message);
    }
    public UnauthorizedException(Response response) throws IOException {
        super(response);
    }
}
