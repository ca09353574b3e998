package com.calratec.pdfviewer.listener;

import com.calratec.signing.model.PdfButtonFieldModel;

/** Told when a button field of the template is tapped. */
public interface ButtonClickEventListener {
    void onClick(PdfButtonFieldModel button);
}
