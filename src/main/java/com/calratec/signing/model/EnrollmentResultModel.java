package com.calratec.signing.model;

/**
 * The answer to an enrolment: the signer and how many saved signatures the enrolment holds.
 */
public class EnrollmentResultModel {
    private String signerId;
    private int signatureCount;

    public String getSignerId() {
        return signerId;
    }

    public int getSignatureCount() {
        return signatureCount;
    }
}
