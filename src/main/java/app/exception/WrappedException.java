/*
 * Exception that hands its message and cause unchanged to its superclass.
 */
package app.exception;

import A0.c_2;

public final class WrappedException extends c_2 {
    public WrappedException(String message, Throwable th) {
        super(message, th);
    }
}
