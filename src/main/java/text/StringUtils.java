package text;

/** String joining helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** first followed by second; a null part is written as "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder that starts with start. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
