package com.calratec.signing.model;

import java.util.List;

/**
 * The audits sent together in one bulk audit request.
 */
public class BulkAuditModel {
    private List<AuditModel> audits;

    public BulkAuditModel(List<AuditModel> audits) {
        this.audits = audits;
    }

    public List<AuditModel> getAudits() {
        return audits;
    }
}
