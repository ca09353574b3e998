/*
 * Describes a date field's form definition: a default date held as a Long, font name and size, a
 * format string, a required flag and an owner, on top of the id and rectangle inherited from
 * PdfBaseFieldModel. equals compares these eight properties through ModelUtils.checkNullOrEquals
 * and stops at the first mismatch. Apart from equals it is a plain bean whose setters store what
 * they receive.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

/**
 * PDF 날짜 필드 Model
 * <p>
 *
 */
public class PdfDateFieldModel extends PdfBaseFieldModel implements Serializable {

    /**
     * Held as a Long, the same type PdfDateDataModel uses for an entered date.
     */
    private Long defaultValue;

    private String font;

    private Float fontSize;

    private String format;

    /**
     * Stays null until set, so getRequired can return null and a caller unboxing it to boolean
     * needs a null check first.
     */
    private Boolean isRequired;

    private String owner;

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PdfDateFieldModel)) {
            return false;
        }

        PdfDateFieldModel target = (PdfDateFieldModel) obj;

        // The inherited id and rectangle are read through getters, while this class's own fields
        // are read straight from target, which Java allows inside the same class.
        return ModelUtils.checkNullOrEquals(getId(), target.getId())
                && ModelUtils.checkNullOrEquals(getRectangle(), target.getRectangle())
                && ModelUtils.checkNullOrEquals(defaultValue, target.defaultValue)
                && ModelUtils.checkNullOrEquals(font, target.font)
                && ModelUtils.checkNullOrEquals(fontSize, target.fontSize)
                && ModelUtils.checkNullOrEquals(format, target.format)
                && ModelUtils.checkNullOrEquals(isRequired, target.isRequired)
                && ModelUtils.checkNullOrEquals(owner, target.owner);
    }

    public Long getDefaultValue() {
        return defaultValue;
    }

    public String getFont() {
        return font;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public String getFormat() {
        return format;
    }

    public String getOwner() {
        return owner;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public void setDefaultValue(Long defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }
}
