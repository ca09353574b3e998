package com.calratec.signing.model;

import java.io.Serializable;

public class PdfSignatureAdditionalDataModel implements Serializable {
    private String type;
    private String mimeType;
    private String data;

    /** Data sent along with a signature: its kind (FACEBIOMETRIC, IDENTITYCARD), MIME type and Base64 content. */
    public PdfSignatureAdditionalDataModel(String type, String mimeType, String data) {
        this.type = type;
        this.mimeType = mimeType;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getData() {
        return data;
    }
}
