/*
 * Holds the min and max date bounds that AuditQuestion exposes through getDateCriteria, plus an
 * id. Nothing checks that min precedes max or that either bound is set.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;
import java.util.Date;

public class AuditQuestionDate implements Serializable {
    private String id;
    private Date max;
    private Date min;

    public String getId() {
        return this.id;
    }

    public Date getMax() {
        return this.max;
    }

    public Date getMin() {
        return this.min;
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
