/*
 * Empty type with no fields; AuditCreateDTO holds one as groupAudit.
 */
package com.bravofen.audit.data.req.audit;

public class AuditGroupDTO {
}
