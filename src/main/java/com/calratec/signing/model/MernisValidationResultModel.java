package com.calratec.signing.model;

/**
 * The answer to an identity check against the population register.
 */
public class MernisValidationResultModel {
    private Boolean valid;
    private String message;

    public Boolean getValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
