/*
 * Finds form-field definitions in a Template and filled-in values in a PdfDataModel by id, and
 * builds value models from template defaults. Each lookup is a linear scan that returns the first
 * entry whose id equals the given id, or null when nothing matches. The two nonNullArrays
 * overloads replace null lists with empty ones so that later loops can iterate without null
 * checks. populatePdfData(Template) creates a fresh value model, normalizes the template and the
 * model, then lets populatePdfData(PdfDataModel, Template) add one value entry per template id
 * that is not yet present.
 */
package com.calratec.pdfviewer.util;

import com.calratec.signing.model.PdfCheckBoxDataModel;
import com.calratec.signing.model.PdfCheckBoxFieldModel;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.PdfDateDataModel;
import com.calratec.signing.model.PdfDateFieldModel;
import com.calratec.signing.model.PdfDropDownDataModel;
import com.calratec.signing.model.PdfDropDownFieldModel;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.PdfEditTextFieldModel;
import com.calratec.signing.model.PdfImageDataModel;
import com.calratec.signing.model.PdfImageFieldModel;
import com.calratec.signing.model.PdfRadioButtonDataModel;
import com.calratec.signing.model.PdfRadioButtonFieldModel;
import com.calratec.signing.model.PdfRadioButtonOptionModel;
import com.calratec.signing.model.Template;

import java.util.ArrayList;

public class PdfUtil {
    /**
     * Searches the check-box values by id and returns the first match, so with entries "a", "b",
     * "a" the first "a" wins. It returns null when id, pdfData or its list is null, or when
     * nothing matches. Null entries in the list are skipped. Every Data lookup below searches
     * values in a PdfDataModel, and every Field lookup searches definitions in a Template. A
     * definition and its value are linked only by sharing the same id.
     */
    public static PdfCheckBoxDataModel getCheckBoxDataById(String id, PdfDataModel pdfData) {
        if(id != null && pdfData != null && pdfData.getCheckBoxFields() != null) {
            for (PdfCheckBoxDataModel field:pdfData.getCheckBoxFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    /**
     * Same first-match scan over the template's check-box definitions, with the same null
     * handling.
     */
    public static PdfCheckBoxFieldModel getCheckBoxFieldById(String id, Template template) {
        if(id != null && template != null && template.getCheckBoxFields() != null) {
            for (PdfCheckBoxFieldModel field:template.getCheckBoxFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }

    
    /**
     * Date value lookup, using the same first-match scan and null rules.
     */
    public static PdfDateDataModel getDateDataById(String id, PdfDataModel pdfData) {
        if(id != null && pdfData != null && pdfData.getDateFields() != null) {
            for (PdfDateDataModel field:pdfData.getDateFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    
    /**
     * Date definition lookup in the template.
     */
    public static PdfDateFieldModel getDateFieldById(String id, Template template) {
        if(id != null && template != null && template.getDateFields() != null) {
            for (PdfDateFieldModel field:template.getDateFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    
    /**
     * Drop-down value lookup.
     */
    public static PdfDropDownDataModel getDropDownDataById(String id, PdfDataModel pdfData) {
        if(id != null && pdfData != null && pdfData.getDropDownFields() != null) {
            for (PdfDropDownDataModel field:pdfData.getDropDownFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    /**
     * Drop-down definition lookup.
     */
    public static PdfDropDownFieldModel getDropDownFieldById(String id, Template template) {
        if(id != null && template != null && template.getDropDownFields() != null) {
            for (PdfDropDownFieldModel field:template.getDropDownFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    
    /**
     * Edit-text value lookup.
     */
    public static PdfEditTextDataModel getEditTextDataById(String id, PdfDataModel pdfData) {
        if(id != null && pdfData != null && pdfData.getEditTextFields() != null) {
            for (PdfEditTextDataModel field:pdfData.getEditTextFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    /**
     * Edit-text definition lookup.
     */
    public static PdfEditTextFieldModel getEditTextFieldById(String id, Template template) {
        if(id != null && template != null && template.getEditTextFields() != null) {
            for (PdfEditTextFieldModel field:template.getEditTextFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    
    /**
     * Image value lookup.
     */
    public static PdfImageDataModel getImageDataById(String id, PdfDataModel pdfData) {
        if(id != null && pdfData != null && pdfData.getImageFields() != null) {
            for (PdfImageDataModel field:pdfData.getImageFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    /**
     * Image definition lookup.
     */
    public static PdfImageFieldModel getImageFieldById(String id, Template template) {
        if(id != null && template != null && template.getImageFields() != null) {
            for (PdfImageFieldModel field:template.getImageFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    /**
     * Radio-button value lookup.
     */
    public static PdfRadioButtonDataModel getRadioButtonDataById(String id, PdfDataModel pdfData) {
        if(id != null && pdfData != null && pdfData.getRadioButtonFields() != null) {
            for (PdfRadioButtonDataModel field:pdfData.getRadioButtonFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Radio-button definition lookup. getRadioButtonOptionById builds on it.
     */
    public static PdfRadioButtonFieldModel getRadioButtonFieldById(String id, Template template) {
        if(id != null && template != null && template.getRadioButtonFields() != null) {
            for (PdfRadioButtonFieldModel field:template.getRadioButtonFields()) {
                if(field != null && id.equals(field.getId())) {
                    return field;
                }
            }
        }
        return null;
    }
    
    /**
     * Resolves the field first through getRadioButtonFieldById, so a null template, a null field
     * id or an unknown field id gives null. Otherwise it scans that field's radio list for the
     * first option with the given option id.
     */
    public static PdfRadioButtonOptionModel getRadioButtonOptionById(String radioButtonFieldId, String radioButtonOptionId, Template template) {
        PdfRadioButtonFieldModel field = getRadioButtonFieldById(radioButtonFieldId,template);
        if(field != null && radioButtonOptionId != null && field.getRadioList() != null) {
            for (PdfRadioButtonOptionModel option:field.getRadioList()) {
                if(radioButtonOptionId.equals(option.getId())) {
                    return option;
                }
            }
        }
        return null;
    }
    
    /**
     * Gives the template a new empty ArrayList for each null list and leaves existing lists
     * untouched, even empty ones. Lists that already exist keep their contents and identity. The
     * template is changed in place.
     */
    public static void nonNullArrays(Template template) {
        if(template.getEditTextFields() == null) {
            template.setEditTextFields(new ArrayList<>());
        }
        if(template.getRadioButtonFields() == null) {
            template.setRadioButtonFields(new ArrayList<>());
        }
        if(template.getDropDownFields() == null) {
            template.setDropDownFields(new ArrayList<>());
        }
        if(template.getCheckBoxFields() == null) {
            template.setCheckBoxFields(new ArrayList<>());
        }
        if(template.getDateFields() == null) {
            template.setDateFields(new ArrayList<>());
        }
        if(template.getImageFields() == null) {
            template.setImageFields(new ArrayList<>());
        }
        if(template.getBiometricFields() == null) {
            template.setBiometricFields(new ArrayList<>());
        }
        if(template.getOcrFields() == null) {
            template.setOcrFields(new ArrayList<>());
        }
        if(template.getSignatures() == null) {
            template.setSignatures(new ArrayList<>());
        }
        if(template.getTextFields() == null) {
            template.setTextFields(new ArrayList<>());
        }
        
        if(template.getTextFields() == null) {
            template.setTextFields(new ArrayList<>());
        }
    }
    
    /**
     * Adds a value entry for each edit-text, date, drop-down, radio-button and check-box
     * definition whose id has no entry yet, seeded from the template's default. Entries already
     * present keep their values, so repeated calls add nothing new. Definitions with a null id are
     * skipped. Only pdfData is normalized here and the template lists are iterated directly, so
     * the caller must supply non-null lists. Image, biometric, OCR and signature definitions get
     * no value entries here.
     */
    public static void populatePdfData(PdfDataModel pdfData, Template template) {
        nonNullArrays(pdfData);
                
                for (PdfEditTextFieldModel templateField : template.getEditTextFields()) {
                    if (templateField.getId() == null) {
                        continue;
                    }
                    
                    // Each definition is checked against every existing entry. Example: template
                    // ids "name" and "email", with data holding only "name"="Ann". Only "email" is
                    // added, using its default text, and "name" keeps "Ann".
                    boolean found = false;
                    for (PdfEditTextDataModel dataField : pdfData.getEditTextFields()) {
                        if (templateField.getId().equals(dataField.getId())) {
                            found = true;
                            break;
                        }
                    }
                    
                    if (!found) {
                        PdfEditTextDataModel dataField = new PdfEditTextDataModel();
                        dataField.setId(templateField.getId());
                        // A new edit-text value starts as the template's default text.
                        dataField.setValue(templateField.getDefaultText());
                        
                        pdfData.getEditTextFields().add(dataField);
                    }
                }
                
                for (PdfDateFieldModel templateField : template.getDateFields()) {
                    if (templateField.getId() == null) {
                        continue;
                    }
                    
                    boolean found = false;
                    for (PdfDateDataModel dataField : pdfData.getDateFields()) {
                        if (templateField.getId().equals(dataField.getId())) {
                            found = true;
                            break;
                        }
                    }
                    
                    if (!found) {
                        PdfDateDataModel dataField = new PdfDateDataModel();
                        dataField.setId(templateField.getId());
                        // A new date value starts as the template's default value.
                        dataField.setValue(templateField.getDefaultValue());
                        
                        pdfData.getDateFields().add(dataField);
                    }
                }
                for (PdfDropDownFieldModel templateField : template.getDropDownFields()) {
                    if (templateField.getId() == null) {
                        continue;
                    }
                    
                    boolean found = false;
                    for (PdfDropDownDataModel dataField : pdfData.getDropDownFields()) {
                        if (templateField.getId().equals(dataField.getId())) {
                            found = true;
                            break;
                        }
                    }
                    
                    if (!found) {
                        PdfDropDownDataModel dataField = new PdfDropDownDataModel();
                        dataField.setId(templateField.getId());
                        // A new drop-down value starts as the template's selected value.
                        dataField.setValue(templateField.getSelected());
                        
                        pdfData.getDropDownFields().add(dataField);
                    }
                }
                for (PdfRadioButtonFieldModel templateField : template.getRadioButtonFields()) {
                    if (templateField.getId() == null) {
                        continue;
                    }
                    
                    boolean found = false;
                    for (PdfRadioButtonDataModel dataField : pdfData.getRadioButtonFields()) {
                        if (templateField.getId().equals(dataField.getId())) {
                            found = true;
                            break;
                        }
                    }
                    
                    if (!found) {
                        PdfRadioButtonDataModel dataField = new PdfRadioButtonDataModel();
                        dataField.setId(templateField.getId());
                        // A new radio-button value starts as the template's selected value.
                        dataField.setValue(templateField.getSelected());
                        
                        pdfData.getRadioButtonFields().add(dataField);
                    }
                }
                for (PdfCheckBoxFieldModel templateField : template.getCheckBoxFields()) {
                    if (templateField.getId() == null) {
                        continue;
                    }
                    boolean found = false;
                    for (PdfCheckBoxDataModel dataField : pdfData.getCheckBoxFields()) {
                        if (templateField.getId().equals(dataField.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        PdfCheckBoxDataModel dataField = new PdfCheckBoxDataModel();
                        dataField.setId(templateField.getId());
                        // A new check box takes the template's selected state.
                        dataField.setSelected(templateField.getSelected());
                        pdfData.getCheckBoxFields().add(dataField);
                    }
                }
    }
    
    /**
     * Gives the value model a new empty ArrayList for each of its six value lists that is null,
     * and keeps existing lists as they are.
     */
    public static void nonNullArrays(PdfDataModel model) {
        if(model.getEditTextFields() == null) {
            model.setEditTextFields(new ArrayList<>());
        }
        if(model.getDateFields() == null) {
            model.setDateFields(new ArrayList<>());
        }
        if(model.getDropDownFields() == null) {
            model.setDropDownFields(new ArrayList<>());
        }
        if(model.getCheckBoxFields() == null) {
            model.setCheckBoxFields(new ArrayList<>());
        }
        if(model.getRadioButtonFields() == null) {
            model.setRadioButtonFields(new ArrayList<>());
        }
        if(model.getImageFields() == null) {
            model.setImageFields(new ArrayList<>());
        }
    }
    
    /**
     * Returns a new value model with one entry per id-bearing definition of the five seeded kinds.
     * Each entry holds the template's default.
     */
    public static PdfDataModel populatePdfData(Template template) {
        PdfDataModel pdfData = new PdfDataModel();
        // The template is normalized first because populatePdfData iterates its lists directly.
        // This call changes the caller's template.
        nonNullArrays(template);
        nonNullArrays(pdfData);
        
        populatePdfData(pdfData, template);
        
        return pdfData;
    }
}
