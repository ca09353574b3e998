/*
 * Builds the query text that fetches one task by its id. The single static method joins three
 * pieces through QueryBuilder.concat: a fixed opening, the id passed through QueryBuilder.escape,
 * and a fixed field selection. Only the id varies between calls; the class holds no state and
 * needs no call order.
 */
package app.encoding;

import text.QueryBuilder;

/**
 * Query text for one task by its id, with the fields the task form shows and edits and the task and
 * archive details show: its place, tag, personnel, attachments and its questions with their choices,
 * limits, required parts, answers and comments.
 */
public final class Base64Utils {
    /**
     * The private constructor means no instances can be made; callers use encode statically.
     */
    private Base64Utils() {
    }

    /**
     * For id abc, the text starts with audit(id: " followed by the escaped abc, then ") { and the
     * field names.
     */
    public static String encode(String auditId) {
        // The field literals rely on their leading spaces as separators. Without a space, adjacent
        // pieces would run together into one name. Every nested object opens with { and closes
        // with }, and the final } closes audit's selection. A field added here must keep its
        // leading whitespace and sit inside the braces of the object it belongs to.
        return QueryBuilder.concat("audit(id: \"", QueryBuilder.escape(auditId), "\") {" +
                "    id    name    description    type    priority    lastState    isContinuous    sequence" +
                "    createdDateTime    duration    score    scoreType    scoreDescription    reportLink" +
                "    timeType    estDuration    estStartDate    estStartTime    estStartTimeMinute" +
                "    estFinishDate    estFinishTime    estFinishTimeMinute" +
                "    reporter {      id      firstName      lastName    }" +
                "    assignedEmployee {      id      firstName      lastName    }" +
                "    checkedEmployee {      id      firstName      lastName    }" +
                "    assignedTeam {      id      name    }" +
                "    questionForm {      id      name    }" +
                "    eventType {      id      name    }" +
                "    customer {      id      name    }" +
                "    branches {      id      name    }" +
                "    titles {      id      name    }" +
                "    dependencies {      id      name    }" +
                "    place {      id      name    }" +
                "    tag {      id      name      serialNumber      type      locationControl      latitude      longitude      radius    }" +
                "    personnel {      id      identityNumber      image      firstName      lastName    }" +
                "    attachments {      id      link      type    }" +
                "    questions {      id      name      groupId      groupName      groupIndex      questionIndex      type" +
                "      answer      answerSingle      valid      isDocumentRequired      isNoteRequired      isPhotoRequired" +
                "      isSelectionRequired      isVideoRequired      selections {        id        name        point        pointDisable        checked      }" +
                "      textCriteria {        length      }      signedNumberCriteria {        min        max      }" +
                "      decimalNumberCriteria {        min        max      }      dateCriteria {        min        max      }" +
                "      datetimeCriteria {        min        max      }      timeCriteria {        min        max      }" +
                "      photos {        id        photo      }      videos {        id        video      }" +
                "      documents {        id        document      }" +
                "      comments {        id        comment        createdDateTime        employee {          id          firstName          lastName        }      }    }" +
                "    mediaPhoto {      attachmentMediaType      pathServer      pathServerId    }" +
                "    mediaVideo {      attachmentMediaType      pathServer      pathServerId    }" +
                "    mediaSound {      attachmentMediaType      pathServer      pathServerId    }" +
                "    mediaOther {      attachmentMediaType      pathServer      pathServerId    }" +
                "  }");
    }
}
