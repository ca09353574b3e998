/*
 * Carries one date field's entered value, keyed by id, as a Long together with an editable flag
 * that starts as true. PdfDataModel copies it through clone and changes the flag through
 * setEditable.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

/**
 * PDF 로컬 입력값 파라미터 등록용 날짜 필드 Model
 * <p>
 *
 */
public class PdfDateDataModel {

    private String id;

    private Long value;

    private Boolean isEditable = true;

    @Override
    public Object clone() {
        // Builds a new instance field by field; String, Long and Boolean are immutable, so the
        // copy can be changed without touching the original.
        PdfDateDataModel copied = new PdfDateDataModel();
        copied.setEditable(isEditable);
        copied.setId(id);
        copied.setValue(value);

        return copied;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type is unequal; the editable flag is part of equality, so an open and
        // a closed instance with the same id and value differ.
        if (!(obj instanceof PdfDateDataModel)) {
            return false;
        }

        PdfDateDataModel dataModel = (PdfDateDataModel) obj;

        return ModelUtils.checkNullOrEquals(getId(), dataModel.getId())
                && ModelUtils.checkNullOrEquals(getValue(), dataModel.getValue())
                && ModelUtils.checkNullOrEquals(getEditable(), dataModel.getEditable());
    }

    public Boolean getEditable() {
        return isEditable;
    }

    public String getId() {
        return id;
    }

    public Long getValue() {
        return value;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
