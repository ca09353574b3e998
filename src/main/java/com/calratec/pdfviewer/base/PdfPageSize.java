package com.calratec.pdfviewer.base;

/** A page's size in PDF points, as the document gives it. */
public class PdfPageSize {
    private final float width;
    private final float height;

    public PdfPageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
