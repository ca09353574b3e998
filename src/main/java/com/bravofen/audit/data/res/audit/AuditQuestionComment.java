/*
 * Records one comment left on an audit question: the text, the employee, the creation time, an id
 * and a back reference to the question. It is a plain serializable bean with no validation, so any
 * field may be null.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;
import java.util.Date;

public class AuditQuestionComment implements Serializable {
    /**
     * Back reference to the owning question; AuditQuestion's comments list is the other side, and
     * nothing here keeps the two consistent.
     */
    private AuditQuestion auditQuestion;
    private String comment;
    private Date createdDateTime;
    private Employee employee;
    private String id;

    public AuditQuestion getAuditQuestion() {
        return this.auditQuestion;
    }

    public String getComment() {
        return this.comment;
    }

    public Date getCreatedDateTime() {
        return this.createdDateTime;
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public String getId() {
        return this.id;
    }

    public void setAuditQuestion(AuditQuestion auditQuestion) {
        this.auditQuestion = auditQuestion;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedDateTime(Date createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }
}
