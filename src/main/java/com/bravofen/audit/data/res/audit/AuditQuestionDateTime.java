/*
 * Holds the min and max bounds of an AuditQuestion's date-time criteria, plus an id. Unlike the
 * date and decimal criteria classes, it also keeps a back reference to its question.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;
import java.util.Date;

public class AuditQuestionDateTime implements Serializable {
    /**
     * One side of the link only; AuditQuestion's datetimeCriteria field is the other, and setting
     * one does not set the other.
     */
    private AuditQuestion auditQuestion;
    private String id;
    private Date max;
    private Date min;

    public AuditQuestion getAuditQuestion() {
        return this.auditQuestion;
    }

    public String getId() {
        return this.id;
    }

    public Date getMax() {
        return this.max;
    }

    public Date getMin() {
        return this.min;
    }

    public void setAuditQuestion(AuditQuestion auditQuestion) {
        this.auditQuestion = auditQuestion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(Date max) {
        this.max = max;
    }

    public void setMin(Date min) {
        this.min = min;
    }
}
