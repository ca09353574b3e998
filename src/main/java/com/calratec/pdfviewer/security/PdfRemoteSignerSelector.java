package com.calratec.pdfviewer.security;

import com.calratec.signing.model.PdfSignatureFieldModel;

/** Picks the remote signer for a signature field whose signing type is "remote". */
public interface PdfRemoteSignerSelector {
    PdfRemoteSigner select(PdfSignatureFieldModel pdfSignatureFieldModel);
}
