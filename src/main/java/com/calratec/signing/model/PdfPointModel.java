/*
 * Serialisable point with float x and y coordinates, set through the constructor or the setters.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class PdfPointModel implements Serializable {
    private float x;
    private float y;

    /**
     * Leaves x and y at 0 until the setters are called.
     */
    public PdfPointModel() {
    }

    public PdfPointModel(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
