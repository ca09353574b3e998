/*
 * Links an audit to an audit group, with a description, id and type, and orders such links by the
 * audit's creation time, newest first. It has plain accessors with no checks.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.enums.AuditWithGroupType;

import java.io.Serializable;

public class AuditWithGroup implements Serializable, Comparable<AuditWithGroup> {
    private AuditData audit;
    private AuditGroup auditGroup;
    private String description;
    private String id;
    private AuditWithGroupType type;

    public AuditData getAudit() {
        return this.audit;
    }

    public AuditGroup getAuditGroup() {
        return this.auditGroup;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public AuditWithGroupType getType() {
        return this.type;
    }

    public void setAudit(AuditData audit) {
        this.audit = audit;
    }

    public void setAuditGroup(AuditGroup auditGroup) {
        this.auditGroup = auditGroup;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(AuditWithGroupType type) {
        this.type = type;
    }

    // Newest audit first.
    @Override
    public int compareTo(AuditWithGroup auditWithGroup) {
        // The arguments are swapped relative to ascending order. For example, this created at 2000
        // ms and the other at 1000 ms gives Long.compare(1000, 2000) = -1, so this sorts first.
        // Long.compare cannot overflow the way subtracting two millisecond values cast to int
        // could. A null audit or createdDateTime on either side throws NullPointerException.
        return Long.compare(auditWithGroup.getAudit().getCreatedDateTime().getTime(), getAudit().getCreatedDateTime().getTime());
    }
}
