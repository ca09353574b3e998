package core;

/**
 * Thrown when signature data cannot be read or written: a truncated or unknown ISO record, or a
 * failure while serialising one. Unchecked, so parse and toBytes callers need not declare it.
 */
public class SignatureException extends RuntimeException {

    public SignatureException(String message) {
        super(message);
    }

    public SignatureException(String message, Throwable cause) {
        super(message, cause);
    }
}
