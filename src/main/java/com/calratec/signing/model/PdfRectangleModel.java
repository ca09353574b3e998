/*
 * Holds a rectangular area on one page as two PdfPointModel corners plus a page number, and is
 * serializable along with the field models that hold it.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class PdfRectangleModel implements Serializable {
    private PdfPointModel leftTop;
    private PdfPointModel rightBottom;
    private int page;

    /**
     * Leaves both corners null and page at 0, so both corners must be set before they are read.
     */
    public PdfRectangleModel() {

    }

    public PdfPointModel getLeftTop() {
        return leftTop;
    }

    public int getPage() {
        return page;
    }

    public PdfPointModel getRightBottom() {
        return rightBottom;
    }

    public void setLeftTop(PdfPointModel leftTop) {
        this.leftTop = leftTop;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRightBottom(PdfPointModel rightBottom) {
        this.rightBottom = rightBottom;
    }

    /**
     * Builds both corners from the four coordinates; for example, (10, 20, 110, 60, 1) gives
     * leftTop (10, 20) and rightBottom (110, 60) on page 1.
     */
    public PdfRectangleModel(float leftX, float leftY, float rightX, float rightY, int page) {
        PdfPointModel leftTop = new PdfPointModel(leftX, leftY);
        PdfPointModel rightBottom = new PdfPointModel(rightX, rightY);
        this.leftTop = leftTop;
        this.rightBottom = rightBottom;
        this.page = page;
    }
}
