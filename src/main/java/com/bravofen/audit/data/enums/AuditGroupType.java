/*
 * Seven group constants; AuditWithGroupType repeats them in the same order and adds Offline.
 */
package com.bravofen.audit.data.enums;

import java.io.Serializable;

public enum AuditGroupType implements Serializable {
    Audit, Group, PlannedAudit, PlannedGroup, ContinuousAudit, ContinuousGroup, ControlAudit
}
