/*
 * Collects the points of one handwritten signature and keeps the canvas height, width and dpi
 * beside them. Points go in only through addTimedPoint, which forwards each one to the
 * SignatureWord created in the constructor; the three sizes stay 0 until set.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.TimedPoint;

import java.io.Serializable;

public class Signature implements Serializable {
    private SignatureWord signatureWord;
    private int height;
    private int width;
    private int dpi;

    public Signature()
    {
        signatureWord=new SignatureWord();
    }

    public void addTimedPoint(TimedPoint timedPoint)
    {
        signatureWord.addTimedPoint(timedPoint);
    }

    public int getDpi() {
        return dpi;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
