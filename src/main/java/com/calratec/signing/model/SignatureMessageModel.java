package com.calratec.signing.model;

/**
 * The answer to saving a signature: a message and how many signatures the signer now has saved.
 */
public class SignatureMessageModel {
    private String message;
    private int signatureCount;

    public String getMessage() {
        return message;
    }

    public int getSignatureCount() {
        return signatureCount;
    }
}
