/*
 * Checked exception for signature setup errors; the no-argument form uses a fixed message saying
 * the configuration is null.
 */
package com.calratec.signing.exception;

public class SignatureConfigurationException extends Exception {
    public SignatureConfigurationException() {
        super("Signature Configuration can not be null");
    }
    public SignatureConfigurationException(String message) {
        super(message);
    }
}
