/*
 * Describes a drop-down field's form definition: the option strings, the selected option, font
 * name and size, a required flag and an owner, plus the id and rectangle inherited from
 * PdfBaseFieldModel. equals compares all eight properties, stopping at the first mismatch. The
 * setters store the given objects, so the option list is the caller's own list.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;
import java.util.List;

/**
 * PDF 드랍 다운 필드 Model
 * <p>
 *
 */
public class PdfDropDownFieldModel extends PdfBaseFieldModel implements Serializable {

    private String font;

    private Float fontSize;

    /**
     * The offered choices; selected is held apart from this list and nothing here checks that it
     * appears in it.
     */
    private List<String> optionList;

    private String owner;

    private Boolean isRequired;

    private String selected;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PdfDropDownFieldModel)) {
            return false;
        }

        PdfDropDownFieldModel target = (PdfDropDownFieldModel) obj;

        // optionList goes through ModelUtils.checkEqualSet instead of checkNullOrEquals, so list
        // comparison follows that helper's rules; every other property, including the inherited id
        // and rectangle, uses checkNullOrEquals.
        return ModelUtils.checkNullOrEquals(getId(), target.getId())
                && ModelUtils.checkNullOrEquals(getRectangle(), target.getRectangle())
                && ModelUtils.checkEqualSet(optionList, target.optionList)
                && ModelUtils.checkNullOrEquals(selected, target.selected)
                && ModelUtils.checkNullOrEquals(font, target.font)
                && ModelUtils.checkNullOrEquals(fontSize, target.fontSize)
                && ModelUtils.checkNullOrEquals(isRequired, target.isRequired)
                && ModelUtils.checkNullOrEquals(owner, target.owner);
    }

    public String getFont() {
        return font;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public String getOwner() {
        return owner;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public String getSelected() {
        return selected;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
