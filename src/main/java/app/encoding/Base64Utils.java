package app.encoding;

import text.QueryBuilder;

/**
 * Query text for one task by its id, with the fields the task form shows and edits.
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encode(String auditId) {
        return QueryBuilder.concat("audit(id: \"", QueryBuilder.escape(auditId), "\") {" +
                "    id    name    description    type    priority    lastState    isContinuous" +
                "    timeType    estDuration    estStartDate    estStartTime    estStartTimeMinute" +
                "    estFinishDate    estFinishTime    estFinishTimeMinute" +
                "    reporter {      id      firstName      lastName    }" +
                "    assignedEmployee {      id      firstName      lastName    }" +
                "    assignedTeam {      id      name    }" +
                "    customer {      id      name    }" +
                "    branches {      id      name    }" +
                "    titles {      id      name    }" +
                "    dependencies {      id      name    }" +
                "    questions {      id      name      groupName      questionIndex      type    }" +
                "    mediaPhoto {      attachmentMediaType      pathServer      pathServerId    }" +
                "    mediaVideo {      attachmentMediaType      pathServer      pathServerId    }" +
                "    mediaSound {      attachmentMediaType      pathServer      pathServerId    }" +
                "    mediaOther {      attachmentMediaType      pathServer      pathServerId    }" +
                "  }");
    }
}
