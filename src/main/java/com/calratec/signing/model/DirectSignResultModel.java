package com.calratec.signing.model;

/**
 * The answer to a direct signing: the signed PDF as Base64 text and the number of signatures
 * placed on it.
 */
public class DirectSignResultModel {
    private String pdfData;
    private int signatureCount;

    public String getPdfData() {
        return pdfData;
    }

    public int getSignatureCount() {
        return signatureCount;
    }
}
