/*
 * Holds the min and max Float bounds of an AuditQuestion's decimal criteria, plus an id. Both
 * bounds are boxed, so either may be null, and no order between them is enforced.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;

public class AuditQuestionDecimalNumber implements Serializable {
    private String id;
    private Float max;
    private Float min;

    public String getId() {
        return this.id;
    }

    public Float getMax() {
        return this.max;
    }

    public Float getMin() {
        return this.min;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public void setMin(Float min) {
        this.min = min;
    }
}
