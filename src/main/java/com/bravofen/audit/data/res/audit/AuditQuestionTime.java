/*
 * A question's id with min and max held as strings; nothing here parses them as times or compares
 * them.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;

public class AuditQuestionTime implements Serializable {
    private String id;
    private String max;
    private String min;

    public String getId() {
        return this.id;
    }

    public String getMax() {
        return this.max;
    }

    public String getMin() {
        return this.min;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
