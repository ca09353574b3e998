/*
 * Collects the inputs for signing a pdf string: contact info, reason, location and a list of
 * PdfSignature entries that grows through addSignature.
 */
package com.calratec.signing.model;

import java.util.ArrayList;
import java.util.List;

public class SignModel {
    private String contactInfo;
    private String pdf;
    private String reason;
    private String location;
    private List<PdfSignature> signatureList;

    /**
     * Creates the list on first use, so getSignatureList returns null until addSignature or
     * setSignatureList runs. After setSignatureList, new entries are added to the caller's own
     * list object.
     */
    public void addSignature(PdfSignature pdfSignature) {
        if(signatureList == null) {
            signatureList = new ArrayList<>();
        }
        signatureList.add(pdfSignature);
    }

    public String getLocation(){
        return location;
    }

    public String getPdf() {
        return pdf;
    }

    public List<PdfSignature> getSignatureList() {
        return signatureList;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSignatureList(List<PdfSignature> signatureList) {
        this.signatureList = signatureList;
    }
}
