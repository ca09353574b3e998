package text;

/** Builds GraphQL query text from its parts. */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** The value as the inside of a GraphQL string literal: backslashes doubled, quotes escaped. */
    public static String escape(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** The event types whose description matches the text, with id and name. */
    public static String buildQuery(String description) {
        return concat("filterEventTypes(criteria: { description: \"", escape(description), "\" }) {    id    name  }");
    }
}
