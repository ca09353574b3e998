/*
 * Base for PDF field models: an id, a PdfRectangleModel and a clickable flag that the subclasses
 * inherit.
 */
package com.calratec.signing.model;

public class PdfBaseFieldModel {
    private String id;
    private PdfRectangleModel rectangle;
    /**
     * Defaults to TRUE; setClickable(null) makes getClickable return null.
     */
    private Boolean isClickable = Boolean.TRUE;

    public Boolean getClickable() {
        return isClickable;
    }

    public String getId() {
        return id;
    }

    public PdfRectangleModel getRectangle() {
        return rectangle;
    }

    public void setClickable(Boolean clickable) {
        isClickable = clickable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRectangle(PdfRectangleModel rectangle) {
        this.rectangle = rectangle;
    }
}
