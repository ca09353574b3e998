package com.calratec.pdfviewer.util;

/** Where a keyword was found in a document: its position in points and its page, from 1. */
public class PdfTagModel {
    private String tag;
    private float x;
    private float y;
    private int page;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
