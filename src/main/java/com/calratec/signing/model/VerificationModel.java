/*
 * Pairs a signer id with a biometric string. The field signerId is exposed through getId and
 * setId, so the bean property is id, and the two-argument constructor takes signerId first.
 */
package com.calratec.signing.model;

public class VerificationModel {

    private String signerId;
    private String biometric;

    public VerificationModel() {
    }

    public String getBiometric() {
        return biometric;
    }

    public String getId() {
        return signerId;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }

    public void setId(String signerId) {
        this.signerId = signerId;
    }

    public VerificationModel(String signerId, String biometric) {
        this.signerId = signerId;
        this.biometric = biometric;
    }
}
