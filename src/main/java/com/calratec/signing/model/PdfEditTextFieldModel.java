/*
 * Describes an edit text field's form definition: default text, font name and size, required and
 * multiline flags, a validation string and an owner, plus the id and rectangle inherited from
 * PdfBaseFieldModel. equals compares these nine properties through ModelUtils.checkNullOrEquals
 * and stops at the first mismatch. The entered text itself is kept in PdfEditTextDataModel, which
 * is linked to this definition only by id.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

/**
 * PDF EditText 필드 Model
 * <p>
 *
 */
public class PdfEditTextFieldModel extends PdfBaseFieldModel implements Serializable {

    private String defaultText;

    private String font;

    private Float fontSize;

    private Boolean isRequired;

    /**
     * Only this flag starts with a value, false; every other property stays null until its setter
     * runs, so getRequired in particular can return null.
     */
    private Boolean isMultiline = false;

    private String owner;

    private String validation;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PdfEditTextFieldModel)) {
            return false;
        }

        PdfEditTextFieldModel target = (PdfEditTextFieldModel) obj;

        // An instance that never had setMultiline called equals one explicitly set to false, since
        // both hold false.
        return ModelUtils.checkNullOrEquals(getId(), target.getId())
                && ModelUtils.checkNullOrEquals(getRectangle(), target.getRectangle())
                && ModelUtils.checkNullOrEquals(defaultText, target.defaultText)
                && ModelUtils.checkNullOrEquals(font, target.font)
                && ModelUtils.checkNullOrEquals(fontSize, target.fontSize)
                && ModelUtils.checkNullOrEquals(isRequired, target.isRequired)
                && ModelUtils.checkNullOrEquals(isMultiline, target.isMultiline)
                && ModelUtils.checkNullOrEquals(validation, target.validation)
                && ModelUtils.checkNullOrEquals(owner, target.owner);
    }

    public String getDefaultText() {
        return defaultText;
    }

    public String getFont() {
        return font;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public Boolean getMultiline() {
        return isMultiline;
    }

    public String getOwner() {
        return owner;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public String getValidation() {
        return validation;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public void setMultiline(Boolean multiline) {
        isMultiline = multiline;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    public void setValidation(String validation) {
        this.validation = validation;
    }
}
