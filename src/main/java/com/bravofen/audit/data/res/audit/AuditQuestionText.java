/*
 * A text question's id and its length setting.
 */
package com.bravofen.audit.data.res.audit;

import java.io.Serializable;

public class AuditQuestionText implements Serializable {
    private String id;
    /**
     * Boxed, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer length;

    public String getId() {
        return this.id;
    }

    public Integer getLength() {
        return this.length;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLength(Integer length) {
        this.length = length;
    }
}
