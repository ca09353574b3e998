/*
 * Holds one signature entry: signer name, reason, location, image and biometric strings, an id and
 * a transaction id, GPS coordinates and a list of extra data entries. Only gpsCoordinates gets a
 * value in the constructor; every other field stays null until set.
 */
package com.calratec.signing.model;

import java.util.List;

public class TemplatePdfSignature {
    private String id;
    private String signerName;
    private String location;
    private String image;
    private String reason;
    private String biometric;
    private String transactionId;
    private GPSCoordinate gpsCoordinates;
    private List<PdfSignatureAdditionalDataModel> additionalDataList;

    public TemplatePdfSignature()
    {
        // Starts with a GPSCoordinate built from two zeros, so getGpsCoordinates returns an object
        // rather than null unless setGpsCoordinates is later given null.
        gpsCoordinates=new GPSCoordinate(0d,0d);
    }

    /**
     * The accessors name the property additionalData while the field is additionalDataList. Tools
     * that go through accessors see the first name; tools that read fields directly, such as Gson,
     * see the second.
     */
    public List<PdfSignatureAdditionalDataModel> getAdditionalData() {
        return additionalDataList;
    }

    public String getBiometric() {
        return biometric;
    }

    public GPSCoordinate getGpsCoordinates() {
        return gpsCoordinates;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getReason() {
        return reason;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAdditionalData(List<PdfSignatureAdditionalDataModel> additionalDataList) {
        this.additionalDataList = additionalDataList;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }

    public void setGpsCoordinates(GPSCoordinate gpsCoordinates) {
        this.gpsCoordinates = gpsCoordinates;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
