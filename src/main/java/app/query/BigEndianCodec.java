/*
 * Produces query strings by plain concatenation and keeps no state, so every call builds a fresh
 * string. filterQuery wraps a call of the given name around a criteria block, a fixed pagination
 * block, a pageInfo selection and the shared CONTENT selection. Each optional text criterion goes
 * through quote. quote escapes it with QueryBuilder.escape and wraps it in double quotes, or
 * writes the bare literal null.
 */
package app.query;

import text.QueryBuilder;

/**
 * Query text for the activity tabs: one paginated task-with-group list under the given name,
 * filtered by the criteria set in the filter screen. A null criterion is sent as null.
 */
public final class BigEndianCodec {
    /**
     * Holds only static members and is never instantiated.
     */
    private BigEndianCodec() {
    }

    /** The content selection of a page of tasks with their groups. */
    public static final String CONTENT =
            "    content {" +
            " id      type      auditGroup {        id        name        percent" +
            "        audits {          id          name          type          priority" +
            "          isContinuous          lastState" +
            "          branches {            name          }" +
            "          reporter {            firstName            lastName          }" +
            "          group {            id          }" +
            "          customers {            id            name          }" +
            "          duration          createdDateTime        }      }" +
            "      audit {        id        name        type        priority" +
            "        isContinuous        lastState        branches {          name        }" +
            "        reporter {          firstName          lastName        }" +
            "        group {          id        }        customers {          id" +
            "          name        }        duration        createdDateTime      }" +
            "    }";

    /**
     * name is inserted as is, ahead of the argument list. pageSize sets rowsPerPage while page is
     * always 0, so this builds only a request for the first page, sorted newest update first.
     */
    public static String filterQuery(String name, int pageSize, String controlEmployee, String responsibleEmployee,
                                     String reporter, String state, String priority, String team, String title,
                                     String branch, String startDate, String endDate) {
        // Fields are separated only by the spaces inside each fragment, so an edited fragment must
        // keep its leading spaces or two fields run together.
        return name + "(" +
                "    criteria: {" +
                "      description: null" +
                "      controlEmployee: " + quote(controlEmployee) +
                "      responsibleEmployee: " + quote(responsibleEmployee) +
                "      reporter: " + quote(reporter) +
                // state and priority are enum values, sent without quotes
                "      state: " + (state != null ? state : "null") +
                "      priority: " + (priority != null ? priority : "null") +
                "      team: " + quote(team) +
                "      title: " + quote(title) +
                "      branch: " + quote(branch) +
                "      startDate: " + quote(startDate) +
                "      endDate: " + quote(endDate) +
                "    }" +
                "    pagination: {" +
                "      page: 0" +
                "      rowsPerPage: " + pageSize +
                "      descending: true" +
                "      sortBy: \"updatedDateTime\"" +
                "    }" +
                "  ) {" +
                "    pageInfo {      totalPages      totalElements      numberOfElements      pageNumber      pageSize    }" +
                CONTENT +
                "  }";
    }

    /**
     * Example: a team of abc is written as "abc" in quotes, while null is written as bare null,
     * the same text an absent state or priority gets.
     */
    private static String quote(String value) {
        return value != null ? "\"" + QueryBuilder.escape(value) + "\"" : "null";
    }
}
