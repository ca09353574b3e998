/*
 * Describes a text field by its value, font name, font size and owner, with id and rectangle
 * inherited from PdfBaseFieldModel. All four of its own fields start null, since no constructor
 * sets them.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;

public class PdfTextFieldModel extends PdfBaseFieldModel implements Serializable {
    private String value;
    private String font;
    /**
     * A Float wrapper, so an unset size is null rather than 0.
     */
    private Float fontSize;
    private String owner;

    public String getFont() {
        return font;
    }

    public Float getFontSize() {
        return fontSize;
    }

    public String getOwner() {
        return owner;
    }

    public String getValue() {
        return value;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFontSize(Float fontSize) {
        this.fontSize = fontSize;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns true only for another PdfTextFieldModel whose id, rectangle, value, font, font size
     * and owner each pass ModelUtils.checkNullOrEquals; any other argument, null included, gives
     * false.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof PdfTextFieldModel) {
            PdfTextFieldModel model = (PdfTextFieldModel) object;
            if (ModelUtils.checkNullOrEquals(this.getId(), model.getId())
                    && ModelUtils.checkNullOrEquals(this.getRectangle(), model.getRectangle())
                    && ModelUtils.checkNullOrEquals(this.value, model.value)
                    && ModelUtils.checkNullOrEquals(this.font, model.font)
                    && ModelUtils.checkNullOrEquals(this.fontSize, model.fontSize)
                    && ModelUtils.checkNullOrEquals(this.owner, model.owner)) {
                result = true;
            }
        }
        return result;
    }
}
