package com.calratec.signing.model;

/**
 * A document waiting for the current user's signature.
 */
public class ToBeSignedDocumentModel {
    private String id;
    private String name;
    private String createdBy;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
