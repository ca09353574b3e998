package com.calratec.signing.exception;

/**
 * Checked exception: the signature was drawn (in part) with a finger or mouse while only a stylus
 * may sign (see SignaturePadConfiguration.isAllowNonPenPointer).
 */
public class SignaturePointerIsNotPenException extends Exception {
    public SignaturePointerIsNotPenException() {
        super("Signature Pad accepts only a pen pointer");
    }
}
