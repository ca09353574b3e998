package com.calratec.pdfviewer.listener;

import com.calratec.pdfviewer.view.PdfPageView;

/** Opens the signing pad for a tapped signature field of a page. */
public interface OnClickSignature {
    void onClick(PdfPageView pageView, String signatureId, String extension);
}
