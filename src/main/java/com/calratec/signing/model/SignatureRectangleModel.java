/*
 * Describes a signature box on a document page by two corner points, a page number and a field
 * name, built either with the no-argument constructor and setters or with one constructor that
 * sets every field.
 */
package com.calratec.signing.model;

public class SignatureRectangleModel {

    private String fieldName;
    private RectanglePointModel lowerLeft;
    private int page;
    private RectanglePointModel upperRight;

    public SignatureRectangleModel() {
    }

    public String getFieldName() {
        return fieldName;
    }

    public RectanglePointModel getLowerLeft() {
        return lowerLeft;
    }

    public int getPage() {
        return page;
    }

    public RectanglePointModel getUpperRight() {
        return upperRight;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setLowerLeft(RectanglePointModel lowerLeft) {
        this.lowerLeft = lowerLeft;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUpperRight(RectanglePointModel upperRight) {
        this.upperRight = upperRight;
    }

    /**
     * Takes lowerLeft, upperRight, page and fieldName in that order, unlike the field order, so
     * positional callers must match it; the no-argument constructor instead leaves page at 0 and
     * the rest null.
     */
    public SignatureRectangleModel(RectanglePointModel lowerLeft, RectanglePointModel upperRight, int page, String fieldName) {
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
        this.page = page;
        this.fieldName = fieldName;
    }


}
