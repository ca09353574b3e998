package com.calratec.pdfviewer.listener;

import com.calratec.pdfviewer.view.PdfPageView;

/** Lets the user pick the image for a tapped image field. */
public interface OnClickImageField {
    void onClick(PdfPageView pageView, String fieldId);
}
