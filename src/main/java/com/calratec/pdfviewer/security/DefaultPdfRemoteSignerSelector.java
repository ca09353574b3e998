/*
 * Chooses the remote signer for a signature field; every field gets a card-based TCKKSigner.
 */
package com.calratec.pdfviewer.security;

import android.content.Context;

import com.calratec.pdfviewer.security.util.IDCardServiceSetup;
import com.calratec.signing.model.PdfSignatureFieldModel;

public class DefaultPdfRemoteSignerSelector implements PdfRemoteSignerSelector{

    private Context context;

    public DefaultPdfRemoteSignerSelector(Context context) {
        this.context = context;
    }

    @Override
    public PdfRemoteSigner select(PdfSignatureFieldModel pdfSignatureFieldModel) {
        // The field model is ignored, and each call builds a new signer from the stored context
        // and the service that IDCardServiceSetup returns.
        return new TCKKSigner(context, IDCardServiceSetup.getIdCardSignerService());
    }
}
