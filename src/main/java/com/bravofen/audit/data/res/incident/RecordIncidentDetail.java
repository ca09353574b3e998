/*
 * One entry in an incident record, such as a note or a media item, with its content type, content,
 * optional thumbnail, description, author and creation and update times. It links back to its
 * parent through recordIncident, while the parent lists it in incidentAuditDetail. It does not
 * implement Serializable.
 */
package com.bravofen.audit.data.res.incident;

import com.bravofen.audit.data.enums.IncidentContentType;
import com.bravofen.audit.data.res.Employee;

import java.util.Date;

public class RecordIncidentDetail {

    /**
     * The content string is read together with incidentContentType; nothing here checks that the
     * two agree.
     */
    private String content;
    private Date createdDateTime;
    private String description;
    private Employee employee;
    private String id;
    private IncidentContentType incidentContentType;
    /**
     * A back reference to the parent incident, forming a cycle with the parent's detail list. The
     * setter does not add this entry to that list, and code that walks both directions without a
     * guard will loop.
     */
    private RecordIncident recordIncident;
    private String thumbnail;
    /**
     * createdDateTime and updatedDateTime are set separately; nothing here keeps the update time
     * at or after the creation time.
     */
    private Date updatedDateTime;

    public String getContent() {
        return content;
    }

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    public String getDescription() {
        return description;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getId() {
        return id;
    }

    public IncidentContentType getIncidentContentType() {
        return incidentContentType;
    }

    public RecordIncident getRecordIncident() {
        return recordIncident;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Date getUpdatedDateTime() {
        return updatedDateTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncidentContentType(IncidentContentType incidentContentType) {
        this.incidentContentType = incidentContentType;
    }

    public void setRecordIncident(RecordIncident recordIncident) {
        this.recordIncident = recordIncident;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdatedDateTime(Date updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }
}
