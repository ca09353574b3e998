package com.calratec.pdfviewer.exception;

import com.calratec.signing.model.Template;

/** Signing was asked for while required fields are still empty; carries those fields. */
public class IncompletedRequiredFieldsException extends Exception {
    private final Template incompletedFields;

    public IncompletedRequiredFieldsException(Template incompletedFields) {
        super("Required fields are not completed");
        this.incompletedFields = incompletedFields;
    }

    public Template getIncompletedFields() {
        return incompletedFields;
    }
}
