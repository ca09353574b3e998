package com.calratec.pdfviewer.exception;

import com.calratec.signing.model.Template;

/** Signing was asked for while required fields (of the template given) are still empty. */
public class IncompletedRequiredFieldsException extends Exception {
    public IncompletedRequiredFieldsException(Template incompletedFields) {
        super("Required fields are not completed");
    }
}
