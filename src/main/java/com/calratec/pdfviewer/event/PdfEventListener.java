package com.calratec.pdfviewer.event;

/** Told when the viewer settles on another page; pages count from 1. */
public interface PdfEventListener {
    void pageChanged(int page);
}
