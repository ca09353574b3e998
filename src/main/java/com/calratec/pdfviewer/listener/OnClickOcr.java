package com.calratec.pdfviewer.listener;

import com.calratec.pdfviewer.view.PdfPageView;

/** Reads an identity document for a tapped OCR field. */
public interface OnClickOcr {
    void onClick(PdfPageView pageView, String fieldId);
}
