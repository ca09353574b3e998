/*
 * Serializable record of one stored attachment: its AuditAttachmentType, an id string and a link
 * string, all stored and returned unchanged.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.AuditAttachmentType;

import java.io.Serializable;

public class AttachmentStorage implements Serializable {
    /**
     * All three fields start null, and nothing checks that the link or id is present or matches
     * the attachment type.
     */
    private AuditAttachmentType auditAttachmentType;
    private String id;
    private String link;

    public AuditAttachmentType getAuditAttachmentType() {
        return auditAttachmentType;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public void setAuditAttachmentType(AuditAttachmentType auditAttachmentType) {
        this.auditAttachmentType = auditAttachmentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
