/*
 * Pairs an ID type string with its data string, both given to the constructor and replaceable by
 * setters without checks.
 */
package com.calratec.signing.model;

public class OCRIDModel {

    private String idType;
    private String idData;

    public OCRIDModel(String idType, String idData) {
        this.idType = idType;
        this.idData = idData;
    }

    public String getIdData() {
        return idData;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdData(String idData) {
        this.idData = idData;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

}
