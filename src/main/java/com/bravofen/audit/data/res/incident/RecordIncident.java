/*
 * An incident record: where and when it happened (branch, incidentTime), who recorded it, its
 * event type, an explanation, an optional link to an audit, and two flags. Its detail entries each
 * point back to a RecordIncident through their own field. The setters do not keep that back link
 * in step, so whoever builds the graph must set both sides. RecordIncidentPageable carries pages
 * of these records.
 */
package com.bravofen.audit.data.res.incident;

import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.EventType;
import com.bravofen.audit.data.res.audit.AuditData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RecordIncident implements Serializable {

    /**
     * May be null when the incident is not tied to an audit; nothing here requires one.
     */
    private AuditData audit;
    private Branch branch;
    private Employee employee;
    private EventType eventType;
    private String explanation;
    private String id;
    /**
     * Each RecordIncidentDetail in this list also holds a recordIncident reference; setting this
     * list does not update those references.
     */
    private List<RecordIncidentDetail> incidentAuditDetail;
    /**
     * The time the incident occurred, kept apart from the createdDateTime and updatedDateTime of
     * its detail entries.
     */
    private Date incidentTime;
    /**
     * Both flags are primitive booleans, so an incident never marked reads as false for each.
     */
    private boolean judicial;
    private boolean quick;

    public AuditData getAudit() {
        return audit;
    }

    public Branch getBranch() {
        return branch;
    }

    public Employee getEmployee() {
        return employee;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getId() {
        return id;
    }

    public List<RecordIncidentDetail> getIncidentAuditDetail() {
        return incidentAuditDetail;
    }

    public Date getIncidentTime() {
        return incidentTime;
    }

    public boolean isJudicial() {
        return judicial;
    }

    public boolean isQuick() {
        return quick;
    }

    public void setAudit(AuditData audit) {
        this.audit = audit;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncidentAuditDetail(List<RecordIncidentDetail> incidentAuditDetail) {
        this.incidentAuditDetail = incidentAuditDetail;
    }

    public void setIncidentTime(Date incidentTime) {
        this.incidentTime = incidentTime;
    }

    public void setJudicial(boolean judicial) {
        this.judicial = judicial;
    }

    public void setQuick(boolean quick) {
        this.quick = quick;
    }
}
