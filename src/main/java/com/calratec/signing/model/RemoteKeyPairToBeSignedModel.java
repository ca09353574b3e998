package com.calratec.signing.model;

/**
 * The content the device must sign for a remote key-pair transaction, as text.
 */
public class RemoteKeyPairToBeSignedModel {
    private String toBeSignedContent;

    public String getToBeSignedContent() {
        return toBeSignedContent;
    }
}
