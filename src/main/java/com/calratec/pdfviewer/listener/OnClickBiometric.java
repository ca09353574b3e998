package com.calratec.pdfviewer.listener;

import com.calratec.pdfviewer.view.PdfPageView;

/** Takes the face photo for a tapped biometric field. */
public interface OnClickBiometric {
    void onClick(PdfPageView pageView, String fieldId);
}
