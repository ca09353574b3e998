package com.calratec.signing.model;

/**
 * The server's answer to a bulk audit: how many audits it stored.
 */
public class AuditResultModel {
    private int count;

    public int getCount() {
        return count;
    }
}
