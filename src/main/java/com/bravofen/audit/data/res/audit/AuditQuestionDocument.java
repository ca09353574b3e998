/*
 * Describes one document attached to an audit question: a string for the document, an employee, an
 * id and a back reference to the question. It has the same shape as AuditQuestionPhoto and
 * AuditQuestionVideo and differs only in the name of its content field.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;

public class AuditQuestionDocument implements Serializable {
    private AuditQuestion auditQuestion;
    private String document;
    private Employee employee;
    private String id;
    /**
     * Boxed flag, so it reads as null until set, and unboxing that null throws
     * NullPointerException.
     */
    private Boolean newData;

    public AuditQuestion getAuditQuestion() {
        return this.auditQuestion;
    }

    public String getDocument() {
        return this.document;
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getNewData() {
        return this.newData;
    }

    public void setAuditQuestion(AuditQuestion auditQuestion) {
        this.auditQuestion = auditQuestion;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewData(Boolean newData) {
        this.newData = newData;
    }
}
