/*
 * Compares what a PdfViewer has collected against a template and reports the unmet definitions.
 * The report is a new Template whose lists hold the same definition objects taken from the input.
 * Signatures are matched by id against the viewer's signature list. Biometric fields are matched
 * by signature id against the keys of the viewer's biometric map. OCR fields need a true result in
 * the OCR map, and form fields are judged by the values in the viewer's PdfData.
 * isRequiredFieldsCompleted reduces the report to a boolean.
 */
package com.calratec.pdfviewer.util;

import com.calratec.pdfviewer.PdfViewer;
import com.calratec.signing.model.PdfBiometricFieldModel;
import com.calratec.signing.model.PdfCheckBoxDataModel;
import com.calratec.signing.model.PdfCheckBoxFieldModel;
import com.calratec.signing.model.PdfDateDataModel;
import com.calratec.signing.model.PdfDateFieldModel;
import com.calratec.signing.model.PdfDropDownDataModel;
import com.calratec.signing.model.PdfDropDownFieldModel;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.PdfEditTextFieldModel;
import com.calratec.signing.model.PdfImageDataModel;
import com.calratec.signing.model.PdfImageFieldModel;
import com.calratec.signing.model.PdfOcrFieldModel;
import com.calratec.signing.model.PdfRadioButtonDataModel;
import com.calratec.signing.model.PdfRadioButtonFieldModel;
import com.calratec.signing.model.PdfSignatureFieldModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

public class RequiredFieldsUtil {


    /**
     * Returns null when either argument is null. Otherwise it returns a template with a non-null
     * list for each kind, and empty lists mean nothing is missing.
     */
    public static Template getMissingRequiredFields(PdfViewer pdfViewerView, Template template) {
        if (pdfViewerView == null || template == null) {
            return null;
        }


        Template missing = new Template();

        // Normalizing both templates lets every loop below iterate and add directly. The input
        // template is changed in place.
        PdfUtil.nonNullArrays(template);
        PdfUtil.nonNullArrays(missing);


        //signatures
        for (PdfSignatureFieldModel signatureField : template.getSignatures()) {
            // Only required signatures are checked. A signature counts as present when the viewer
            // holds one with the same id.
            if (!signatureField.getRequired()) {
                continue;
            }
            boolean found = false;
            for (TemplatePdfSignature signature : pdfViewerView.getSignatures()) {
                if (signatureField.getId().equals(signature.getId())) {
                    found = true;
                }
            }

            if (!found) {
                missing.getSignatures().add(signatureField);
            }
        }


        //biometrics
        for (PdfBiometricFieldModel biometrickField : template.getBiometricFields()) {

            // Every biometric field is checked, with no required flag consulted. It counts as
            // present when the viewer's biometric map has a key equal to the field's signature id,
            // not its own id.
            boolean found = false;
            for (String signature : pdfViewerView.getBiometrics().keySet()) {
                if (signature.equals(biometrickField.getSignatureId())) {
                    found = true;
                }
            }

            if (!found) {
                missing.getBiometricFields().add(biometrickField);
            }
        }


        //ocr
        for (PdfOcrFieldModel ocrField : template.getOcrFields()) {
            // Every OCR field is checked. A field counts as present only when its id is a key
            // whose mapped result is true, so {"ocr1": false} still reports ocr1 as missing.
            boolean found = false;

            for (String ocr : pdfViewerView.getOcrResults().keySet()) {
                if (ocr.equals(ocrField.getId()) && pdfViewerView.getOcrResults().get(ocr)) {
                    found = true;
                }
            }
            if (!found) {
                missing.getOcrFields().add(ocrField);
            }

        }

        //editText
        for (PdfEditTextFieldModel field : template.getEditTextFields()) {
            // Boolean.TRUE.equals treats a null required flag as not required.
            if (!Boolean.TRUE.equals(field.getRequired())) {
                continue;
            }

            // A required field is reported only when a value entry with its id exists and is null
            // or empty. If several entries share that id and are empty, the field is added once
            // per entry.
            for (PdfEditTextDataModel data : pdfViewerView.getPdfData().getEditTextFields()) {
                if (data.getId().equals(field.getId())) {
                    if (data.getValue() == null || "".equals(data.getValue())) {
                        missing.getEditTextFields().add(field);
                    }
                }
            }
        }

        //Dates
        for (PdfDateFieldModel field : template.getDateFields()) {
            if (!Boolean.TRUE.equals(field.getRequired())) {
                continue;
            }

            for (PdfDateDataModel data : pdfViewerView.getPdfData().getDateFields()) {
                if (data.getId().equals(field.getId())) {
                    // For dates, only a null value counts as missing.
                    if (data.getValue() == null) {
                        missing.getDateFields().add(field);
                    }
                }
            }
        }


        //DropDowns
        for (PdfDropDownFieldModel field : template.getDropDownFields()) {
            if (!Boolean.TRUE.equals(field.getRequired())) {
                continue;
            }

            for (PdfDropDownDataModel data : pdfViewerView.getPdfData().getDropDownFields()) {
                if (data.getId().equals(field.getId())) {
                    // Drop-downs count as missing when their value is null or the empty string.
                    if (data.getValue() == null || "".equals(data.getValue())) {
                        missing.getDropDownFields().add(field);
                    }
                }
            }
        }

        //RadioButtons
        for (PdfRadioButtonFieldModel field : template.getRadioButtonFields()) {
            if (!Boolean.TRUE.equals(field.getRequired())) {
                continue;
            }

            for (PdfRadioButtonDataModel data : pdfViewerView.getPdfData().getRadioButtonFields()) {
                if (data.getId().equals(field.getId())) {
                    // Radio buttons use the same rule: a null or empty value counts as missing.
                    if (data.getValue() == null || "".equals(data.getValue())) {
                        missing.getRadioButtonFields().add(field);
                    }
                }
            }
        }

        //CheckBox
        for (PdfCheckBoxFieldModel field : template.getCheckBoxFields()) {
            if (!Boolean.TRUE.equals(field.getRequired())) {
                continue;
            }

            for (PdfCheckBoxDataModel data : pdfViewerView.getPdfData().getCheckBoxFields()) {
                if (data.getId().equals(field.getId())) {
                    // A required check box is missing unless its selected state is exactly true,
                    // so both null and false are reported.
                    if (!Boolean.TRUE.equals(data.getSelected())) {
                        missing.getCheckBoxFields().add(field);
                    }
                }
            }
        }

//Image
        for (PdfImageFieldModel field : template.getImageFields()) {
            // For images, the mere presence of a value entry with a matching id is enough. The
            // entry's contents are not examined.
            if (Boolean.TRUE.equals(field.getRequired())) {
                boolean found = false;
                for (PdfImageDataModel data : pdfViewerView.getPdfData().getImageFields()) {
                    if (data.getId().equals(field.getId())) {
                        found = true;
                    }
                }

                if (!found) {
                    missing.getImageFields().add(field);
                }
            }
        }

        return missing;
    }

    /**
     * Returns true when either argument is null, because then no report is built. Returns false as
     * soon as any of the nine report lists is non-empty.
     */
    public static boolean isRequiredFieldsCompleted(PdfViewer pdfViewerView, Template template) {
        Template missing = getMissingRequiredFields(pdfViewerView, template);
        if (missing == null) {
            return true;
        }
        if (!missing.getEditTextFields().isEmpty() ||
                !missing.getCheckBoxFields().isEmpty() ||
                !missing.getRadioButtonFields().isEmpty() ||
                !missing.getDropDownFields().isEmpty() ||
                !missing.getDateFields().isEmpty() ||
                !missing.getImageFields().isEmpty() ||
                !missing.getOcrFields().isEmpty() ||
                !missing.getBiometricFields().isEmpty() ||
                !missing.getSignatures().isEmpty()) {
            return false;
        }
        return true;
    }
}
