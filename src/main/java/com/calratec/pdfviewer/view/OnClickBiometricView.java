/*
 * Looks up the tapped id among the template's biometric fields and asks FieldImageRequest for a
 * camera photo. When the photo arrives, it is stored in the biometrics map, an audit entry is
 * added and the page is redrawn. The map comes from the constructor and is written in place, so
 * whoever passed it in sees the photo.
 */
package com.calratec.pdfviewer.view;

import android.content.Context;

import com.calratec.pdfviewer.listener.OnClickBiometric;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.signing.model.PdfBiometricFieldModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import java.util.HashMap;
import java.util.List;

/**
 * A tapped biometric field takes a photo of the signer's face. It is kept as Base64 PNG under the
 * id of the signature the field belongs to, and sent with that signature (FACEBIOMETRIC).
 */
public class OnClickBiometricView implements OnClickBiometric {
    private final Context context;
    private final Template template;
    private final List<TemplatePdfSignature> signatures;
    private final AuditTrail auditTrail;
    /**
     * Keyed by signature id; a second photo for the same signature replaces the first.
     */
    private final HashMap<String, String> biometrics;

    public OnClickBiometricView(Context context, Template template, List<TemplatePdfSignature> signatures,
                                AuditTrail auditTrail, HashMap<String, String> biometrics) {
        this.context = context;
        this.template = template;
        this.signatures = signatures;
        this.auditTrail = auditTrail;
        this.biometrics = biometrics;
    }

    @Override
    public void onClick(final PdfPageView pageView, String fieldId) {
        final PdfBiometricFieldModel field = fieldOf(fieldId);
        // Unknown ids, and fields with no signature id, do nothing, since there is no key to store
        // the photo under.
        if (field == null || field.getSignatureId() == null) {
            return;
        }
        FieldImageRequest.takePhoto(context, new FieldImageRequest.Receiver() {
            @Override
            public void received(String base64Png) {
                biometrics.put(field.getSignatureId(), base64Png);
                if (auditTrail != null) {
                    // The audit key gets the trail's getAuditSize value as a suffix, e.g.
                    // BIOMETRIC3 when it returns 3; the value is the signature id.
                    auditTrail.add("BIOMETRIC" + auditTrail.getAuditSize(), field.getSignatureId());
                }
                pageView.update();
            }
        });
    }

    private PdfBiometricFieldModel fieldOf(String fieldId) {
        if (template == null || template.getBiometricFields() == null || fieldId == null) {
            return null;
        }
        for (PdfBiometricFieldModel field : template.getBiometricFields()) {
            if (fieldId.equals(field.getId())) {
                return field;
            }
        }
        return null;
    }
}
