/*
 * Pairs an id with an AuditWithGroupType value in a plain getter and setter bean; both fields
 * start null and nothing checks them.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.enums.AuditWithGroupType;

public class AuditWithGroupFbDTO {

    private String id;
    private AuditWithGroupType type;

    public String getId() {
        return id;
    }

    public AuditWithGroupType getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(AuditWithGroupType type) {
        this.type = type;
    }
}
