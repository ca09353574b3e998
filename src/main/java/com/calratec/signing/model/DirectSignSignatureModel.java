/*
 * Describes one signature to place on a PDF: signer name, image and biometric strings, reason and
 * location, GPS coordinates, a placement rectangle, a metadata flag and a list of additional data
 * entries. The implicit constructor leaves every field null, and the accessors neither validate
 * nor copy what they store.
 */
package com.calratec.signing.model;

import java.util.List;

public class DirectSignSignatureModel {
    /**
     * The list is kept by reference; the setter swaps the reference and does not copy the
     * elements.
     */
    private List<PdfSignatureAdditionalDataModel> additionalDataList;
    private String biometric;
    private GPSCoordinate gpsCoordinates;
    private String image;
    /**
     * Boolean wrapper with no default, so it stays null until set; unboxing it in a plain if
     * throws NullPointerException when unset.
     */
    private Boolean isMetaDataEnabled;
    private String location;
    private String reason;
    private PdfRectangleModel rectangle;
    private String signerName;

    public List<PdfSignatureAdditionalDataModel> getAdditionalDataList() {
        return additionalDataList;
    }

    public String getBiometric() {
        return biometric;
    }

    public GPSCoordinate getGpsCoordinates() {
        return gpsCoordinates;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    /**
     * The accessor pair drops the "is" prefix, so JavaBeans-style tools see the property as
     * metaDataEnabled.
     */
    public Boolean getMetaDataEnabled() {
        return isMetaDataEnabled;
    }

    public String getReason() {
        return reason;
    }

    public PdfRectangleModel getRectangle() {
        return rectangle;
    }

    public String getSignerName() {
        return signerName;
    }

    public void setAdditionalDataList(List<PdfSignatureAdditionalDataModel> additionalDataList) {
        this.additionalDataList = additionalDataList;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }

    public void setGpsCoordinates(GPSCoordinate gpsCoordinates) {
        this.gpsCoordinates = gpsCoordinates;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMetaDataEnabled(Boolean isMetaDataEnabled) {
        this.isMetaDataEnabled = isMetaDataEnabled;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRectangle(PdfRectangleModel rectangle) {
        this.rectangle = rectangle;
    }

    public void setSignerName(String signerName) {
        this.signerName = signerName;
    }
}
