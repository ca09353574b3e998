package com.calratec.pdfviewer.view;

import android.content.Context;

import com.calratec.pdfviewer.listener.OnClickOcr;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.signing.model.PdfOcrFieldModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import java.util.HashMap;
import java.util.List;

/**
 * A tapped OCR field takes a photo of the signer's identity card. The picture is kept as Base64
 * PNG under the id of the signature the field belongs to, and sent with that signature
 * (IDENTITYCARD). Text recognition of the card needs the OpenCV helpers, which this build leaves
 * out, so ocrResults records nothing: the card counts as photographed, not read.
 */
public class OnClickOCRView implements OnClickOcr {
    private final Context context;
    private final Template template;
    private final List<TemplatePdfSignature> signatures;
    private final AuditTrail auditTrail;
    private final HashMap<String, Boolean> ocrResults;
    private final HashMap<String, String> identityCards;

    public OnClickOCRView(Context context, Template template, List<TemplatePdfSignature> signatures,
                          AuditTrail auditTrail, HashMap<String, Boolean> ocrResults,
                          HashMap<String, String> identityCards) {
        this.context = context;
        this.template = template;
        this.signatures = signatures;
        this.auditTrail = auditTrail;
        this.ocrResults = ocrResults;
        this.identityCards = identityCards;
    }

    @Override
    public void onClick(final PdfPageView pageView, String fieldId) {
        final PdfOcrFieldModel field = fieldOf(fieldId);
        if (field == null || field.getSignatureId() == null) {
            return;
        }
        FieldImageRequest.takePhoto(context, new FieldImageRequest.Receiver() {
            @Override
            public void received(String base64Png) {
                identityCards.put(field.getSignatureId(), base64Png);
                if (auditTrail != null) {
                    auditTrail.add("IDENTITYCARD" + auditTrail.getAuditSize(), field.getSignatureId());
                }
                pageView.update();
            }
        });
    }

    private PdfOcrFieldModel fieldOf(String fieldId) {
        if (template == null || template.getOcrFields() == null || fieldId == null) {
            return null;
        }
        for (PdfOcrFieldModel field : template.getOcrFields()) {
            if (fieldId.equals(field.getId())) {
                return field;
            }
        }
        return null;
    }
}
