package com.calratec.signing.model;

/**
 * The content signed on the device for a remote key-pair transaction, as text.
 */
public class RemoteKeyPairSignModel {
    private String signedContent;

    public String getSignedContent() {
        return signedContent;
    }

    public void setSignedContent(String signedContent) {
        this.signedContent = signedContent;
    }
}
