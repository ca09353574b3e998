/*
 * A question's id with integer min and max bounds; nothing here checks that min is not above max.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;

public class AuditQuestionSignedNumber implements Serializable {
    private String id;
    /**
     * Boxed, so either bound may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer max;
    private Integer min;

    public String getId() {
        return this.id;
    }

    public Integer getMax() {
        return this.max;
    }

    public Integer getMin() {
        return this.min;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public void setMin(Integer min) {
        this.min = min;
    }
}
