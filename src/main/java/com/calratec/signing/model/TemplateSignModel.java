/*
 * Bundles a document signing request: document identifiers and a PdfDataModel, a list of
 * TemplatePdfSignature entries, shared reason, location and contact details, a device id,
 * free-form Gson optionalData, and image settings (tiff flag, dpi, image type, scaling, width).
 * The constructor fills the list and the settings with defaults, and addSignature appends to that
 * list. The other members only read or replace one field.
 */
package com.calratec.signing.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

public class TemplateSignModel implements Serializable {

    private JsonObject optionalData;
    private String id;
    private String docID;
    private String documentName;
    private PdfDataModel pdfData;
    private List<TemplatePdfSignature> signatures;
    private String reason;
    private String location;
    private String contactInfo;
    private String deviceId;
    /**
     * Fields are boxed types, so setters accept null and a getter can pass that null to code that
     * unboxes it, which then throws NullPointerException.
     */
    private Boolean isTiff;
    private Integer dpi;
    private Integer imageType;
    private Double scaling;
    private Integer width;


    public TemplateSignModel()
    {
        // The list must exist before addSignature runs; after setSignatures(null), addSignature
        // throws NullPointerException.
        signatures=new ArrayList<>();
        // Defaults are not tiff, dpi 288, imageType 2, scaling 0.7 and deviceId "DEFAULT". width
        // is set to null explicitly, so readers of getWidth must handle null until setWidth is
        // called.
        isTiff=false;
        dpi=288;
        imageType=2;
        width=null;
        scaling=0.7d;
        deviceId="DEFAULT";
    }

    public void addSignature(TemplatePdfSignature signModel)
    {
        signatures.add(signModel);
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDocID() {
        return docID;
    }

    public String getDocumentName() {
        return documentName;
    }

    public Integer getDpi() {
        return dpi;
    }

    public String getId() {
        return id;
    }

    public Integer getImageType() {
        return imageType;
    }

    public String getLocation() {
        return location;
    }

    public JsonObject getOptionalData() {
        return optionalData;
    }

    public PdfDataModel getPdfData() {
        return pdfData;
    }

    public String getReason() {
        return reason;
    }

    public Double getScaling() {
        return scaling;
    }

    public List<TemplatePdfSignature> getSignatures() {
        return signatures;
    }

    /**
     * The accessor pair is named getTiff/setTiff while the field is isTiff, so the bean property
     * is tiff.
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

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDpi(Integer dpi) {
        this.dpi = dpi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOptionalData(JsonObject optionalData) {
        this.optionalData = optionalData;
    }

    public void setPdfData(PdfDataModel pdfData) {
        this.pdfData = pdfData;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setScaling(Double scaling) {
        this.scaling = scaling;
    }

    public void setSignatures(List<TemplatePdfSignature> signatures) {
        this.signatures = signatures;
    }

    public void setTiff(Boolean tiff) {
        isTiff = tiff;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
