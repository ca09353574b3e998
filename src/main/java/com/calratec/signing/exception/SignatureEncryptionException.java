/*
 * Checked exception that wraps a lower-level failure and adds a descriptive message.
 */
package com.calratec.signing.exception;

public class SignatureEncryptionException extends Exception {
    public SignatureEncryptionException(String message, Exception cause) {
        super(message,cause);
    }
}
