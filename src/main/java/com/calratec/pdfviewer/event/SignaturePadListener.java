package com.calratec.pdfviewer.event;

/** Follows the signing pad of a signature field: opened, closed with done, closed with back. */
public interface SignaturePadListener {
    void opened(String signatureId);

    void closedByDone(String signatureId);

    void closedByBack(String signatureId);
}
