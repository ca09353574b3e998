package app.factory;

import text.QueryBuilder;

/**
 * Holder of lookup queries; its instance sits in AppServices.
 */
public final class Factory {

    /** The teams whose description matches the text, with id and name (the task form's team search). */
    public static String buildQuery(String description) {
        return QueryBuilder.concat("filterTeams(criteria: { description: \"", QueryBuilder.escape(description),
                "\" }) {    id    name  }");
    }
}
