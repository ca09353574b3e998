/*
 * Groups the form field lists of a PDF template, one list per field kind, plus free-form
 * additionalData maps, and defines equality over all twelve lists. equals checks the type, passes
 * both templates through PdfUtil.nonNullArrays, and then compares each pair of lists through
 * ModelUtils.checkEqualSet. hashCode is one constant for the whole class. The remaining members
 * only get or set a single list.
 */
package com.calratec.signing.model;

import com.calratec.pdfviewer.util.PdfUtil;
import com.calratec.signing.utils.ModelUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Template implements Serializable {

    private List<PdfTextFieldModel> textFields;
    private List<PdfSignatureFieldModel> signatures;
    private List<PdfEditTextFieldModel> editTextFields;
    private List<PdfDropDownFieldModel> dropDownFields;
    private List<PdfRadioButtonFieldModel> radioButtonFields;
    private List<PdfCheckBoxFieldModel> checkBoxFields;
    private List<Map<String,Object>> additionalData;
    private List<PdfDateFieldModel> dateFields;
    private List<PdfOcrFieldModel> ocrFields;
    private List<PdfBiometricFieldModel> biometricFields;
    private List<PdfImageFieldModel> imageFields;
    private List<PdfButtonFieldModel> buttonFields;


    /**
     * Leaves every list null until a setter assigns it.
     */
    public Template()
    {

    }


    @Override
    public boolean equals(Object object)
    {
        // instanceof also rejects null on its own; instances of a subclass of Template pass this
        // test, and the cast below then succeeds.
        if (object == null || !(object instanceof Template)) {
            return false;
        }
        Template template = (Template) object;
        // Replaces null field lists on both templates before comparing
        PdfUtil.nonNullArrays(this);
        PdfUtil.nonNullArrays(template);
        // The && chain short-circuits: pairs are checked in this order, and the first pair for
        // which checkEqualSet returns false ends the comparison with false. A new field list must
        // be added both here and as a field with accessors; otherwise two templates that differ
        // only in that list will compare equal.
        return ModelUtils.checkEqualSet(this.textFields, template.textFields)
                && ModelUtils.checkEqualSet(this.signatures, template.signatures)
                && ModelUtils.checkEqualSet(this.editTextFields, template.editTextFields)
                && ModelUtils.checkEqualSet(this.dropDownFields, template.dropDownFields)
                && ModelUtils.checkEqualSet(this.radioButtonFields, template.radioButtonFields)
                && ModelUtils.checkEqualSet(this.checkBoxFields, template.checkBoxFields)
                && ModelUtils.checkEqualSet(this.dateFields, template.dateFields)
                && ModelUtils.checkEqualSet(this.ocrFields, template.ocrFields)
                && ModelUtils.checkEqualSet(this.biometricFields, template.biometricFields)
                && ModelUtils.checkEqualSet(this.imageFields, template.imageFields)
                && ModelUtils.checkEqualSet(this.buttonFields, template.buttonFields)
                && ModelUtils.checkEqualSet(this.additionalData, template.additionalData);

    }

    /**
     * equals compares the lists as sets through ModelUtils.checkEqualSet and the templates are
     * mutable, so a single constant value is the hash that always agrees with equals.
     */
    @Override
    public int hashCode()
    {
        // The class-name hash is fixed while the program runs, so every Template falls into the
        // same bucket of a HashMap or HashSet. Lookups then rely on equals against each stored
        // template.
        return Template.class.getName().hashCode();
    }

    /**
     * Getters return the stored references, or null for any list never set. Changes made through
     * them alter this template and therefore its equality.
     */
    public List<Map<String,Object>> getAdditionalData() {
        return additionalData;
    }

    public List<PdfBiometricFieldModel> getBiometricFields() {
        return biometricFields;
    }

    public List<PdfButtonFieldModel> getButtonFields() {
        return buttonFields;
    }

    public List<PdfCheckBoxFieldModel> getCheckBoxFields() {
        return checkBoxFields;
    }

    public List<PdfDateFieldModel> getDateFields() {
        return dateFields;
    }

    public List<PdfDropDownFieldModel> getDropDownFields() {
        return dropDownFields;
    }

    public List<PdfEditTextFieldModel> getEditTextFields() {
        return editTextFields;
    }

    public List<PdfImageFieldModel> getImageFields() {
        return imageFields;
    }

    public List<PdfOcrFieldModel> getOcrFields() {
        return ocrFields;
    }

    public List<PdfRadioButtonFieldModel> getRadioButtonFields() {
        return radioButtonFields;
    }

    public List<PdfSignatureFieldModel> getSignatures() {
        return signatures;
    }

    public List<PdfTextFieldModel> getTextFields() {
        return textFields;
    }

    public void setAdditionalData(List<Map<String,Object>> additionalData) {
        this.additionalData = additionalData;
    }

    public void setBiometricFields(List<PdfBiometricFieldModel> biometricFields) {
        this.biometricFields = biometricFields;
    }

    public void setButtonFields(List<PdfButtonFieldModel> buttonFields) {
        this.buttonFields = buttonFields;
    }

    public void setCheckBoxFields(List<PdfCheckBoxFieldModel> checkBoxFields) {
        this.checkBoxFields = checkBoxFields;
    }

    public void setDateFields(List<PdfDateFieldModel> dateFields) {
        this.dateFields = dateFields;
    }

    public void setDropDownFields(List<PdfDropDownFieldModel> dropDownFields) {
        this.dropDownFields = dropDownFields;
    }

    public void setEditTextFields(List<PdfEditTextFieldModel> editTextFields) {
        this.editTextFields = editTextFields;
    }

    public void setImageFields(List<PdfImageFieldModel> imageFields) {
        this.imageFields = imageFields;
    }

    public void setOcrFields(List<PdfOcrFieldModel> ocrFields) {
        this.ocrFields = ocrFields;
    }

    public void setRadioButtonFields(List<PdfRadioButtonFieldModel> radioButtonFields) {
        this.radioButtonFields = radioButtonFields;
    }

    public void setSignatures(List<PdfSignatureFieldModel> signatures) {
        this.signatures = signatures;
    }

    public void setTextFields(List<PdfTextFieldModel> textFields) {
        this.textFields = textFields;
    }
}
