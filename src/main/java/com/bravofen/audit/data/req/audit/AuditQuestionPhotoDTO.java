/*
 * Has no members beyond AuditQuestionMediaDTO's; only its type tells it apart.
 */
package com.bravofen.audit.data.req.audit;

public class AuditQuestionPhotoDTO extends AuditQuestionMediaDTO {
}
