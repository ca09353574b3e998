package util;

/** Small shared helpers. */
public final class SessionEventEncoder {
    private SessionEventEncoder() {
    }

    /** The three parts joined in order. */
    public static String wrap(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
