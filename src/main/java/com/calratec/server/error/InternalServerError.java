/*
 * A ServerErrorException subtype whose message is given directly or is parsed by the parent from a
 * scribejava Response.
 */
package com.calratec.server.error;

import com.github.scribejava.core.model.Response;

import java.io.IOException;

public class InternalServerError extends ServerErrorException {
    public InternalServerError(String message) {
        super(message);
    }
    public InternalServerError(Response response) throws IOException {
        super(response);
    }
}
