package com.calratec.signing.model;

/**
 * The answer to a signature verification: "VERIFIED" or "DECLINED".
 */
public class VerificationResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
