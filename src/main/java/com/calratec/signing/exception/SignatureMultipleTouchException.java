/*
 * Checked exception raised when the pad reports more than one touch at the same moment.
 */
package com.calratec.signing.exception;

public class SignatureMultipleTouchException extends Exception {
    public SignatureMultipleTouchException() {
        super("SignatureWord Pad detected multiple touch at a time");
    }

    /**
     * The count is inserted with %d, so a count of 3 gives "SignatureWord Pad detected 3 touch at
     * a time".
     */
    public SignatureMultipleTouchException(int touchCount) {
        super(String.format("SignatureWord Pad detected %d touch at a time", touchCount));
    }
}
