package messages;

/**
 * String concatenation helper for log and error texts.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /**
     * Builds prefix + value + suffix; note the arguments come suffix first. Example: ("", 3,
     * "TOTAL STROKES: ") gives "TOTAL STROKES: 3".
     */
    public static String append(String suffix, int value, String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
