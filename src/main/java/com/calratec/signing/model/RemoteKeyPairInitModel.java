/*
 * Holds a certificate chain as a list of strings, a public key string and a transaction id. There
 * is no constructor beyond the default, so all three stay null until set.
 */
package com.calratec.signing.model;

import java.util.List;

public class RemoteKeyPairInitModel {

    private List<String> certificateChain;
    private String publicKey;
    private String transactionId;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getCertificateChain() {
        return certificateChain;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCertificateChain(List<String> certificateChain) {
        this.certificateChain = certificateChain;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
