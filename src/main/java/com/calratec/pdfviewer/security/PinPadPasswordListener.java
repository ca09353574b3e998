package com.calratec.pdfviewer.security;

/** Answer of the on-screen PIN pad: the PIN entered, or a cancel. */
public interface PinPadPasswordListener {
    void entered(String pin);

    void canceled();
}
