/*
 * Returns one page of a document listing: the MassDocumentModel list and an end value that goes
 * with that page.
 */
package com.calratec.signing.model;

import java.util.List;

public class ListDocumentsReturnModel {
    private List<MassDocumentModel> documents;

    /**
     * A Long that may be null, unlike a primitive long.
     */
    private Long end;

    public ListDocumentsReturnModel(List<MassDocumentModel> documents, Long end) {
        this.documents = documents;
        this.end = end;
    }

    public List<MassDocumentModel> getDocuments() {
        return documents;
    }

    public Long getEnd() {
        return end;
    }

    public void setDocuments(List<MassDocumentModel> documents) {
        this.documents = documents;
    }

    public void setEnd(Long end) {
        this.end = end;
    }
}
