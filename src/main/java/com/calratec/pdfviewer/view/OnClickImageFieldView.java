/*
 * Finds the tapped id in the image data list and opens the image picker through FieldImageRequest.
 * Once a picture comes back, it is written into that data entry, an audit entry is added and the
 * page is redrawn.
 */
package com.calratec.pdfviewer.view;

import android.content.Context;

import com.calratec.pdfviewer.listener.OnClickImageField;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.signing.model.PdfImageDataModel;
import com.calratec.signing.model.Template;

import java.util.List;

/** A tapped image field gets an image the user picks; the field data keeps it as Base64 PNG. */
public class OnClickImageFieldView implements OnClickImageField {
    private final Context context;
    private final Template template;
    private final List<PdfImageDataModel> imageFields;
    private final AuditTrail auditTrail;

    public OnClickImageFieldView(Context context, Template template, List<PdfImageDataModel> imageFields, AuditTrail auditTrail) {
        this.context = context;
        this.template = template;
        this.imageFields = imageFields;
        this.auditTrail = auditTrail;
    }

    @Override
    public void onClick(final PdfPageView pageView, final String fieldId) {
        // The lookup goes by the data list, so an id with no data entry does nothing.
        final PdfImageDataModel data = dataOf(fieldId);
        if (data == null) {
            return;
        }
        FieldImageRequest.pickImage(context, new FieldImageRequest.Receiver() {
            @Override
            public void received(String base64Png) {
                data.setImage(base64Png);
                if (auditTrail != null) {
                    // The audit key is IMAGE plus getAuditSize, with the field id as its value;
                    // picking again overwrites the stored image.
                    auditTrail.add("IMAGE" + auditTrail.getAuditSize(), fieldId);
                }
                pageView.update();
            }
        });
    }

    private PdfImageDataModel dataOf(String fieldId) {
        if (imageFields == null || fieldId == null) {
            return null;
        }
        for (PdfImageDataModel data : imageFields) {
            if (fieldId.equals(data.getId())) {
                return data;
            }
        }
        return null;
    }
}
