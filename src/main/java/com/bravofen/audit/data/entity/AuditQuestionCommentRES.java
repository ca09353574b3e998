/*
 * Holds one comment on an audit question: its text, its id, and the first and last name of the
 * employee who wrote it. The getters and setters read and write the fields directly with no
 * checks, so each field stays null until it is set.
 */
package com.bravofen.audit.data.entity;

public class AuditQuestionCommentRES {
    private String comment;

    private String employeeFirstName;

    private String employeeLastName;

    private String id;

    public String getComment() {
        return comment;
    }

    public String getEmployeeFirstName() {
        return employeeFirstName;
    }

    public String getEmployeeLastName() {
        return employeeLastName;
    }

    public String getId() {
        return id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEmployeeFirstName(String employeeFirstName) {
        this.employeeFirstName = employeeFirstName;
    }

    public void setEmployeeLastName(String employeeLastName) {
        this.employeeLastName = employeeLastName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
