/*
 * One audit attachment: its id, a link string, and a kind from AuditAttachmentType, all held as
 * given.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.enums.AuditAttachmentType;

import java.io.Serializable;

public class AuditAttachment implements Serializable {
    private String id;
    private String link;
    /**
     * Null until set; a switch on a null enum value throws NullPointerException, so callers must
     * test for null first.
     */
    private AuditAttachmentType type;

    public String getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public AuditAttachmentType getType() {
        return this.type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(AuditAttachmentType type) {
        this.type = type;
    }
}
