/*
 * Holds one calendar entry: an audit, the audit group it falls under, that group's type, and a
 * start and end date. CalendarEmployee reads startDate from each item when ordering employees, so
 * every item in a list that gets sorted needs a non-null start date.
 */
package com.bravofen.audit.data.res.calendar;

import com.bravofen.audit.data.enums.AuditGroupType;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditGroup;

import java.io.Serializable;
import java.util.Date;

public class CalendarItem implements Serializable {

    private AuditData audit;
    /**
     * The setters do not tie endDate to startDate; any pair is accepted, including nulls or an end
     * before the start.
     */
    private Date endDate;
    private AuditGroup group;
    private Date startDate;
    private AuditGroupType type;

    public AuditData getAudit() {
        return audit;
    }

    public Date getEndDate() {
        return endDate;
    }

    public AuditGroup getGroup() {
        return group;
    }

    public Date getStartDate() {
        return startDate;
    }

    public AuditGroupType getType() {
        return type;
    }

    public void setAudit(AuditData audit) {
        this.audit = audit;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setGroup(AuditGroup group) {
        this.group = group;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setType(AuditGroupType type) {
        this.type = type;
    }
}
