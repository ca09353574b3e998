/*
 * Mutable request holder for signing PDF data directly. It carries the PDF content as a string,
 * rendering settings such as dpi, width, scaling and image type, default reason, location and
 * contact details, a signature level, and a list of per-signature entries. Only the implicit
 * no-argument constructor exists, so every field starts null except the TIFF flag, and callers
 * fill the rest through setters.
 */
package com.calratec.signing.model;

import java.util.List;

public class DirectSignModel {
    private String contactInfo;
    /**
     * Wrapper types let null mean unset; unboxing a null dpi, image type, width or scaling into a
     * primitive throws NullPointerException.
     */
    private Integer dpi;
    private Integer imageType;
    private String location;
    private String pdfData;
    private String reason;
    private Double scaling;
    private String signatureLevel;
    /**
     * Held by reference with no copy, so entries added to the caller's list later also appear
     * here.
     */
    private List<DirectSignSignatureModel> signatures;
    private Integer width;
    /**
     * Starts as Boolean.FALSE instead of null, but setTiff accepts null and stores it, so readers
     * cannot rely on a non-null value.
     */
    private Boolean isTiff = Boolean.FALSE;

    public String getContactInfo() {
        return contactInfo;
    }

    public Integer getDpi() {
        return dpi;
    }

    public Integer getImageType() {
        return imageType;
    }

    public String getLocation() {
        return location;
    }

    public String getPdfData() {
        return pdfData;
    }

    public String getReason() {
        return reason;
    }

    public Double getScaling() {
        return scaling;
    }

    public String getSignatureLevel() {
        return signatureLevel;
    }

    public List<DirectSignSignatureModel> getSignatures() {
        return signatures;
    }

    /**
     * Named getTiff rather than getIsTiff, so JavaBeans-style tools expose the property as tiff.
     */
    public Boolean getTiff() {
        return isTiff;
    }

    public Integer getWidth() {
        return width;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setDpi(Integer dpi) {
        this.dpi = dpi;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPdfData(String pdfData) {
        this.pdfData = pdfData;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScaling(Double scaling) {
        this.scaling = scaling;
    }

    public void setSignatureLevel(String signatureLevel) {
        this.signatureLevel = signatureLevel;
    }

    public void setSignatures(List<DirectSignSignatureModel> signatures) {
        this.signatures = signatures;
    }

    public void setTiff(Boolean isTiff) {
        this.isTiff = isTiff;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
