/*
 * Describes a plan holding one audit, a group, a name, a description and a list of schedules. The
 * audit field refers to an AuditData, which can itself point back to its plan, so the two may
 * reference each other. Java serialization writes an object already seen only once, so such a loop
 * does not recurse forever.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;
import java.util.List;

public class AuditPlan implements Serializable {
    private AuditData audit;

    private String description;

    private AuditGroup group;

    private String id;

    private String name;

    /**
     * Each schedule carries its own date range and cron settings; the list is stored as given,
     * including null or empty.
     */
    private List<AuditPlanSchedule> schedules;

    public AuditData getAudit() {
        return audit;
    }

    public String getDescription() {
        return description;
    }

    public AuditGroup getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AuditPlanSchedule> getSchedules() {
        return schedules;
    }

    public void setAudit(AuditData audit) {
        this.audit = audit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroup(AuditGroup group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchedules(List<AuditPlanSchedule> schedules) {
        this.schedules = schedules;
    }
}
