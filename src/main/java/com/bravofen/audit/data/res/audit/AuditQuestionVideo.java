/*
 * Describes one video attached to an audit question: a string for the video, an employee, an id
 * and a back reference to the question. It mirrors AuditQuestionDocument and AuditQuestionPhoto
 * field for field apart from the content field.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.res.Employee;

import java.io.Serializable;

public class AuditQuestionVideo implements Serializable {
    private AuditQuestion auditQuestion;
    private Employee employee;
    private String id;
    /**
     * Boxed flag, so it reads as null until set, and unboxing that null throws
     * NullPointerException.
     */
    private Boolean newData;
    private String video;

    public AuditQuestion getAuditQuestion() {
        return this.auditQuestion;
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

    public String getVideo() {
        return this.video;
    }

    public void setAuditQuestion(AuditQuestion auditQuestion) {
        this.auditQuestion = auditQuestion;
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

    public void setVideo(String video) {
        this.video = video;
    }
}
