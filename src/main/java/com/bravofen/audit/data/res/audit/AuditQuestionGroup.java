/*
 * Holds a list of AuditQuestion under a group id and name. The getter and setter pass the list
 * reference straight through, so changes made through either the caller's list or the returned one
 * are shared.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;
import java.util.List;

public class AuditQuestionGroup implements Serializable {
    private List<AuditQuestion> auditQuestions;
    private String id;
    private String name;

    public List<AuditQuestion> getAuditQuestions() {
        return this.auditQuestions;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setAuditQuestions(List<AuditQuestion> auditQuestions) {
        this.auditQuestions = auditQuestions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
