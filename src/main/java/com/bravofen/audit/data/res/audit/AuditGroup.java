/*
 * One audit group: id, name, a percent, its plan, its tag and its list of audits. The setters keep
 * the references they are given and the getters return them.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.Tag;

import java.io.Serializable;
import java.util.List;

public class AuditGroup implements Serializable {
    private String id;
    private String name;
    /**
     * A primitive int, so an unset percent reads as 0, and nothing here keeps it within a range.
     */
    private int percent;
    private AuditPlan plan;
    private Tag tag;
    /**
     * The list is stored by reference, so a caller that later changes it also changes this group's
     * audits; it may be null.
     */
    private List<AuditData> audits;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getPercent() {
        return this.percent;
    }

    public AuditPlan getPlan() {
        return this.plan;
    }

    public Tag getTag() {
        return this.tag;
    }

    public List<AuditData> getAudits() {
        return this.audits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPlan(AuditPlan plan) {
        this.plan = plan;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setAudits(List<AuditData> audits) {
        this.audits = audits;
    }
}
