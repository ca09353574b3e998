/*
 * Describes one pushed document by its id, status, view status, creation time, username and a
 * PushDocumentData payload from the data package. Every field starts null and is filled through
 * setters; equality compares all six.
 */
package com.calratec.signing.model;

import com.calratec.signing.utils.ModelUtils;

import java.util.Date;

import data.PushDocumentData;

public class PushServerDocumentModel {
    private String docId;
    private String status;
    /**
     * A java.util.Date kept by reference, so later changes to the object passed to setCreatedAt
     * also change this model.
     */
    private Date createdAt;
    private String username;
    private PushDocumentData data;
    private String viewStatus;

    public Date getCreatedAt() {
        return createdAt;
    }

    public PushDocumentData getData() {
        return data;
    }

    public String getDocId() {
        return docId;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setData(PushDocumentData data) {
        this.data = data;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * Returns true only for another PushServerDocumentModel whose username, docId, data,
     * createdAt, status and viewStatus each pass ModelUtils.checkNullOrEquals; a null or
     * differently typed argument yields false.
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null && object instanceof PushServerDocumentModel) {
            PushServerDocumentModel model = (PushServerDocumentModel) object;
            if (ModelUtils.checkNullOrEquals(this.username, model.username)
                    && ModelUtils.checkNullOrEquals(this.docId, model.docId)
                    && ModelUtils.checkNullOrEquals(this.data, model.data)
                    && ModelUtils.checkNullOrEquals(this.createdAt, model.createdAt)
                    && ModelUtils.checkNullOrEquals(this.status, model.status)
                    && ModelUtils.checkNullOrEquals(this.viewStatus, model.viewStatus)) {
                result = true;
            }
        }
        return result;
    }
}
