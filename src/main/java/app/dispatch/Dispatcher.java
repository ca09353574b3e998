package app.dispatch;

import text.QueryBuilder;

/**
 * Holder of the menu's Firestore look-ups (the open-task counter under
 * organization/{organizationId}/employee/{employeeId}/counter/audit); the menu builds them inline.
 */
public final class Dispatcher {

    /** The titles whose description matches the text, with id and name (the task form's title search). */
    public static String buildQuery(String description) {
        return QueryBuilder.concat("filterTitles(criteria: { description: \"", QueryBuilder.escape(description),
                "\" }) {    id    name  }");
    }
}
