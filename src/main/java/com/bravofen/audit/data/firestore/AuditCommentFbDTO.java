/*
 * Serializable bean for one audit comment: an id, the text, the author as an EmployeeFbDTO, and
 * the creation time kept as a String. Nothing is parsed or checked, so any time format is stored
 * as given; AuditFbDTO keeps a list of these.
 */
package com.bravofen.audit.data.firestore;

public class AuditCommentFbDTO implements java.io.Serializable {

    private String id;
    private String text;
    private EmployeeFbDTO employee;
    private String createdDateTime;

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public EmployeeFbDTO getEmployee() {
        return employee;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setEmployee(EmployeeFbDTO employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
}
