package app.queries;

import text.QueryBuilder;

/**
 * Query text for the employee search of the task form.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** The employees whose description matches the text, with id, first and last name. */
    public static String buildQuery(String description) {
        return QueryBuilder.concat("filterEmployees(criteria: { description: \"", QueryBuilder.escape(description),
                "\" }) {    id    firstName    lastName  }");
    }
}
