package com.calratec.pdfviewer.view;

import android.content.Context;

import com.calratec.pdfviewer.listener.OnClickSignature;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import java.util.HashMap;
import java.util.List;

/** Makes the signature handler the viewer installs on every load, in place of its default one. */
public interface OnClickSignatureFactory {
    OnClickSignature create(Context context, Template template, List<TemplatePdfSignature> signatures,
                            AuditTrail auditTrail, List<PdfEditTextDataModel> editTextFields,
                            HashMap<String, String> faceBiometricData, HashMap<String, String> identityCardImage);
}
