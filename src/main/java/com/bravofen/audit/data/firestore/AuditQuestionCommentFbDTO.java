/*
 * Serializable bean that ties a comment string to one AuditQuestion and the Employee who wrote it,
 * with an id and a creation time kept as a String. Unlike AuditCommentFbDTO, it refers to Employee
 * rather than EmployeeFbDTO. Java serialization of this object fails with NotSerializableException
 * unless any non-null Employee and AuditQuestion it holds are Serializable as well.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditQuestion;

import java.io.Serializable;

public class AuditQuestionCommentFbDTO implements Serializable {
    private String id;
    private Employee employee;
    private AuditQuestion auditQuestion;
    private String comment;
    private String createdDateTime;

    public AuditQuestion getAuditQuestion() {
        return auditQuestion;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getId() {
        return id;
    }

    public void setAuditQuestion(AuditQuestion auditQuestion) {
        this.auditQuestion = auditQuestion;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }
}
