/*
 * AuditGroupType's seven constants in the same order, followed by a final Offline constant.
 */
package com.bravofen.audit.data.enums;

public enum AuditWithGroupType {
    Audit,
    Group,
    PlannedAudit,
    PlannedGroup,
    ContinuousAudit,
    ContinuousGroup,
    ControlAudit,
    Offline
}
