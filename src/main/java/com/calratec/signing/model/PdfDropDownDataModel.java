/*
 * Carries the chosen value of one drop-down field as a String, keyed by id, with an editable flag
 * that starts as true. PdfDataModel copies it through clone, compares it through equals and
 * changes the flag through setEditable.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

/**
 * PDF 로컬 입력값 파라미터 등록용 드랍 다운 필드 Model
 * <p>
 *
 */
public class PdfDropDownDataModel {

    private String id;

    private String value;

    private Boolean isEditable = true;

    @Override
    public Object clone() {
        // A new instance gets each field in turn; all three are immutable types, so the copy is
        // independent.
        PdfDropDownDataModel copiedData = new PdfDropDownDataModel();
        copiedData.setEditable(isEditable);
        copiedData.setId(id);
        copiedData.setValue(value);

        return copiedData;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or another type is unequal; the editable flag counts, so the same choice in an open
        // and a closed instance differs.
        if (!(obj instanceof PdfDropDownDataModel)) {
            return false;
        }

        PdfDropDownDataModel dataModel = (PdfDropDownDataModel) obj;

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

    public String getValue() {
        return value;
    }

    public void setEditable(Boolean editable) {
        isEditable = editable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
