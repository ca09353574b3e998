/*
 * Checked exception for a missing signature, with a fixed default message or one supplied by the
 * caller.
 */
package com.calratec.signing.exception;

public class SignatureEmptyException extends Exception {
    public SignatureEmptyException() {
        super("Signature is not available");
    }

    public SignatureEmptyException(String message) {
        super(message);
    }
}
