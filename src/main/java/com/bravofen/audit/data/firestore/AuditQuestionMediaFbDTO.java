/*
 * Carries the attachments of one audit question as photo, video and document lists, together with
 * the ids that link them to an audit, a question, an employee and an organization. It is a
 * Serializable bean with getters and setters only, and the lists are stored by reference.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.res.audit.AuditQuestionDocument;
import com.bravofen.audit.data.res.audit.AuditQuestionPhoto;
import com.bravofen.audit.data.res.audit.AuditQuestionVideo;

import java.io.Serializable;
import java.util.List;

/**
 * media attached to an audit question
 */
public class AuditQuestionMediaFbDTO implements Serializable {

    /**
     * Epoch milliseconds taken from the device clock at construction; setDeviceDate overwrites it
     * and also accepts null.
     */
    private Long deviceDate = System.currentTimeMillis();   // the current date of the device

    private Boolean attachmentStorage;
    private String auditId;
    private String auditQuestionId;
    private String employeeId;
    private String organizationId;
    private String documentName;
    /**
     * A primitive int, unlike the boxed fields around it, so it defaults to 0 and can never be
     * null.
     */
    private int sequence;

    /**
     * All three lists start null and nothing here creates empty lists, so callers must check for
     * null before iterating.
     */
    private List<AuditQuestionPhoto> photos;
    private List<AuditQuestionVideo> videos;
    private List<AuditQuestionDocument> documents;

    public Boolean getAttachmentStorage() {
        return attachmentStorage;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getAuditQuestionId() {
        return auditQuestionId;
    }

    public Long getDeviceDate() {
        return deviceDate;
    }

    public String getDocumentName() {
        return documentName;
    }

    public List<AuditQuestionDocument> getDocuments() {
        return documents;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public List<AuditQuestionPhoto> getPhotos() {
        return photos;
    }

    public int getSequence() {
        return sequence;
    }

    public List<AuditQuestionVideo> getVideos() {
        return videos;
    }

    public void setAttachmentStorage(Boolean attachmentStorage) {
        this.attachmentStorage = attachmentStorage;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditQuestionId(String auditQuestionId) {
        this.auditQuestionId = auditQuestionId;
    }

    public void setDeviceDate(Long deviceDate) {
        this.deviceDate = deviceDate;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocuments(List<AuditQuestionDocument> documents) {
        this.documents = documents;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPhotos(List<AuditQuestionPhoto> photos) {
        this.photos = photos;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setVideos(List<AuditQuestionVideo> videos) {
        this.videos = videos;
    }
}
