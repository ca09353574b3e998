package util;

/** Null-safe checks on text. */
public final class EmptyCheckUtil {
    private EmptyCheckUtil() {
    }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
