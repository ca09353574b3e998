/*
 * Describes a radio button group's form definition: its options, the selected value, a required
 * flag and an owner. Unlike the other field models it does not extend PdfBaseFieldModel, so it
 * keeps its own id and has no rectangle of its own. equals compares id, options, selection,
 * required flag and owner, stopping at the first mismatch.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;
import java.util.List;

/**
 * PDF 라디오 버튼 필드 Model
 * <p>
 *
 */
public class PdfRadioButtonFieldModel implements Serializable {

    private String id;

    private String owner;

    private Boolean isRequired;

    private String selected;

    /**
     * The group's options as PdfRadioButtonOptionModel objects; the setter stores the caller's
     * list itself.
     */
    private List<PdfRadioButtonOptionModel> radioList;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PdfRadioButtonFieldModel)) {
            return false;
        }

        PdfRadioButtonFieldModel target = (PdfRadioButtonFieldModel) obj;

        // radioList goes through ModelUtils.checkEqualSet while the scalar properties use
        // checkNullOrEquals; no rectangle is compared since this class has none.
        return ModelUtils.checkNullOrEquals(getId(), target.getId())
                && ModelUtils.checkEqualSet(radioList, target.radioList)
                && ModelUtils.checkNullOrEquals(selected, target.selected)
                && ModelUtils.checkNullOrEquals(isRequired, target.isRequired)
                && ModelUtils.checkNullOrEquals(owner, target.owner);
    }

    public String getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public List<PdfRadioButtonOptionModel> getRadioList() {
        return radioList;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public String getSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRadioList(List<PdfRadioButtonOptionModel> radioList) {
        this.radioList = radioList;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
