package text;

/** Builds GraphQL query text from its parts. */
public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
