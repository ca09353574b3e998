/*
 * Describes a signature field: its name, owner, signing type and key-value properties, preset
 * biometric and image strings, and flags for metadata, click-to-sign, draw-to-sign and whether it
 * is required. Id and rectangle come from PdfBaseFieldModel and count toward equality along with
 * most of these fields, while hashCode looks at the id alone. The flags are Boolean wrappers, so a
 * setter can store null in place of a default.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;
import java.util.List;

public class PdfSignatureFieldModel extends PdfBaseFieldModel implements Serializable {
    private String name;
    private List<PdfKeyValuePair> properties;
    private Boolean isMetaDataEnabled = false;
    private String biometric;
    private String image ;
    private Boolean clickToSign = false;
    private Boolean drawToSign = false;
    private String owner;
    private String signingType;
    /**
     * The flags start as false for metadata, click-to-sign and draw-to-sign and true for required;
     * the constructor then assigns the last three once more with the same values.
     */
    private Boolean isRequired = true;

    /**
     * Fills biometric and image with fixed preset strings, so a new field never starts with those
     * two null; name, properties, owner and signingType stay null until set.
     */
    public PdfSignatureFieldModel(){
        biometric = "U0RJACAxMADAoID5mID5mIDPoAAAAAAACIqehnkAAAAAip6GeQAAAAGKp4ZwAfsAAYqxhnAATwABirqGcAAZAAGKw4ZwABAAAYrNhnAAGAABis2GcAHaAAE=";
        image = "/9j/4AAQSkZJRgABAQEBQAFAAAD/2wBDAAEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQH/2wBDAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQH/wAARCAARABsDASIAAhEBAxEB/8QAGgAAAgIDAAAAAAAAAAAAAAAAAAsJCgUGCP/EACgQAAEDBAIBAQkAAAAAAAAAAAUEBgcBAgMIAAkKEhMVFjg5d3i1t//EABQBAQAAAAAAAAAAAAAAAAAAAAD/xAAUEQEAAAAAAAAAAAAAAAAAAAAA/9oADAMBAAIRAxEAPwCGTvW7190NpNz55iKIZ6kyEtWYSkx9xEwWDET7LMlO/EzJLK2Uef7/ADzLVhyL5+OiIdcdChDq4iAawAiiFi0VV3vgwYwPWj5PnYLoLa4WrJ7hO7vRGXRKMgZlT9I7jXO1kOS+9N7Eq0pbJona8U4G9PhvTrmOWqXbVLr7VoBO3COUmrJ7V5MfULLOjO5cobTs9rHXJqHtbI7kk1vyAhTZSY2M5WfpRW5n5Ej5VpU9mNtKMrnXmDsYZCePAhcrJV4RIgmbcLMelg2sdwGAzC849FkXhUUodcCpGLyK7bHE5GFtDhIr0iC6+vqUBWU4YKFpyKvDj9NLUS5/i8Km+lbqr0ttaW0tz659qmg2z0JR3PMfbKRkGaUkBLzA4HIjtbjEfQFQkILQxkA62obLY1ok2CNjSQldZjvWC1eZHVeDKFwioeVWJEuT2a2eNb2u7UQbHWwccQ21xDDlINncLSTSK9U7DdigFaVIDR5hY2DY7GRRDnBgQWnm4sy21wG20SEHUN+RCSTZLwZ6dvf0tOwf8Q54/nh3iR/hw4HbfW789mrP3jZ/7LFx47w4cD//2Q==";
        clickToSign = false;
        drawToSign = false;
        isRequired = true;
    }

    public String getSigningType() {
        return signingType;
    }

    public void setSigningType(String signingType) {
        this.signingType = signingType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getDrawToSign() {
        return drawToSign;
    }

    public void setDrawToSign(Boolean drawToSign) {
        this.drawToSign = drawToSign;
    }

    public String getBiometric() {
        return biometric;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }
    public Boolean getClickToSign() {
        return clickToSign;
    }

    public void setClickToSign(Boolean clickToSign) {
        this.clickToSign = clickToSign;
    }

    public Boolean getMetaDataEnabled() {
        return isMetaDataEnabled;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this field and in its
     * equality check.
     */
    public List<PdfKeyValuePair> getProperties() {
        return properties;
    }

    public void setMetaDataEnabled(Boolean metadata) {
        this.isMetaDataEnabled = metadata;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProperties(List<PdfKeyValuePair> properties) {
        this.properties = properties;
    }

    public Boolean getRequired() {
        return isRequired;
    }

    public void setRequired(Boolean required) {
        isRequired = required;
    }

    /**
     * Returns true only for another PdfSignatureFieldModel whose id, rectangle, name, metadata
     * flag, biometric, image, click-to-sign flag, required flag and owner each pass
     * ModelUtils.checkNullOrEquals, and whose properties pass ModelUtils.checkEqualSet. drawToSign
     * and signingType play no part, so two fields that differ only there count as equal.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof PdfSignatureFieldModel) {
            PdfSignatureFieldModel model = (PdfSignatureFieldModel) object;
            if (ModelUtils.checkNullOrEquals(this.getId(), model.getId())
                    && ModelUtils.checkNullOrEquals(this.getRectangle(), model.getRectangle())
                    && ModelUtils.checkNullOrEquals(this.name, model.name)
                    && ModelUtils.checkNullOrEquals(this.isMetaDataEnabled, model.isMetaDataEnabled)
                    && ModelUtils.checkNullOrEquals(this.biometric, model.biometric)
                    && ModelUtils.checkNullOrEquals(this.image, model.image)
                    && ModelUtils.checkEqualSet(this.properties, model.properties)
                    && ModelUtils.checkNullOrEquals(this.clickToSign, model.clickToSign)
                    && ModelUtils.checkNullOrEquals(this.isRequired, model.isRequired)
                    && ModelUtils.checkNullOrEquals(this.owner, model.owner)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Hashes only the id, with 0 for a null id, so fields that share an id land in the same hash
     * bucket whatever their other values are.
     */
    @Override
    public int hashCode() {
        return this.getId() != null ? this.getId().hashCode() : 0;
    }

    /**
     * Prints only the id, name, rectangle and metadata flag, leaving out the long biometric and
     * image strings.
     */
    @Override
    public String toString() {
        return "PdfSignatureFieldModel{" +
                "id='" + this.getId() + '\'' +
                ", name='" + name + '\'' +
                ", rectangle=" + this.getRectangle() +
                ", isMetaDataEnabled=" + isMetaDataEnabled +
                '}';
    }
}
