/*
 * Describes an OCR field: a name and a signatureId on top of the id and rectangle inherited from
 * PdfBaseFieldModel. equals compares these four properties through ModelUtils.checkNullOrEquals.
 * PdfDataModel keeps no list for this kind, so it takes no part in its cloning or editable
 * handling.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

/**
 * PDF Ocr 필드 Model
 * <p>
 *
 */
public class PdfOcrFieldModel extends PdfBaseFieldModel implements Serializable {

    private String name;

    private String signatureId;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PdfOcrFieldModel)) {
            return false;
        }

        PdfOcrFieldModel target = (PdfOcrFieldModel) obj;

        // Null or another type returns false before any property is read.
        return ModelUtils.checkNullOrEquals(getId(), target.getId())
                && ModelUtils.checkNullOrEquals(getRectangle(), target.getRectangle())
                && ModelUtils.checkNullOrEquals(name, target.name)
                && ModelUtils.checkNullOrEquals(signatureId, target.signatureId);
    }

    public String getName() {
        return name;
    }

    public String getSignatureId() {
        return signatureId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignatureId(String signatureId) {
        this.signatureId = signatureId;
    }
}
