/*
 * Serialisable record of a template's id, its Template and the time it was last updated, all set
 * and read through plain accessors.
 */
package com.calratec.signing.model;

import java.io.Serializable;
import java.util.Date;

public class PdfTemplateModel implements Serializable {
    private String id;
    private Template template;
    private Date updatedAt;

    public String getId() {
        return this.id;
    }

    public Template getTemplate() {
        return this.template;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTemplate(Template template) {
        this.template = template;
    }

    /**
     * Keeps the Date object it is given, so later changes to that object show up here.
     */
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
