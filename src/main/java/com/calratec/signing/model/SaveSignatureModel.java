/*
 * Pairs a signer id with a biometric string; an instance is built either empty for the setters to
 * fill or through the two-argument constructor.
 */
package com.calratec.signing.model;

public class SaveSignatureModel {
    private String signerId;
    private String biometric;

    public SaveSignatureModel(){

    }

    public String getBiometric() {
        return biometric;
    }

    public String getSignerId() {
        return signerId;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }

    public void setSignerId(String signerId) {
        this.signerId = signerId;
    }

    /**
     * Stores signerId first and biometric second; both are Strings, so their order is not checked.
     */
    public SaveSignatureModel(String signerId, String biometric) {
        this.signerId = signerId;
        this.biometric = biometric;
    }
}
