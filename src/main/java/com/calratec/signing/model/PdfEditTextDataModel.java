/*
 * Carries the text entered into one edit text field, keyed by id, with an editable flag that
 * starts as true. PdfDataModel copies it through clone, compares it inside its edit text list and
 * changes the flag through setEditable.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

/**
 * PDF 로컬 입력값 파라미터 등록용 EditText 필드 Model
 * <p>
 *
 */
public class PdfEditTextDataModel implements Serializable {

    private String id;

    private String value;

    private Boolean isEditable = true;

    @Override
    public Object clone() {
        // All three fields are immutable types, so copying them one by one gives an independent
        // instance.
        PdfEditTextDataModel copiedData = new PdfEditTextDataModel();
        copiedData.setEditable(isEditable);
        copiedData.setId(id);
        copiedData.setValue(value);

        return copiedData;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PdfEditTextDataModel)) {
            return false;
        }

        PdfEditTextDataModel dataModel = (PdfEditTextDataModel) obj;

        // Unlike the other data models, id must be non-null on this side: an instance with a null
        // id equals nothing, not even itself, so a PdfDataModel holding one never equals its own
        // clone. Value and flag go through ModelUtils.checkNullOrEquals.
        return (getId() != null && getId().equals(dataModel.getId()))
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
