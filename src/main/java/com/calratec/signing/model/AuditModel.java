package com.calratec.signing.model;

import java.io.Serializable;

/**
 * One audited step of an operation on a document: who did it, on which document, and the
 * step's details.
 */
public class AuditModel implements Serializable {
    private String user;
    private String docId;
    private String operation;
    private String step;
    private AuditDetailModel detail;

    public AuditModel(String user, String docId, String operation, String step, AuditDetailModel detail) {
        this.user = user;
        this.docId = docId;
        this.operation = operation;
        this.step = step;
        this.detail = detail;
    }

    public String getDocId() {
        return docId;
    }

    public String getStep() {
        return step;
    }
}
