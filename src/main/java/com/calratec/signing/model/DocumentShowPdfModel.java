/*
 * Serializable view of a document used for showing its PDF. It holds the same stored fields as
 * DocumentModel plus a currentUser string, and carries a Template rather than a PdfTemplateModel.
 * One nineteen-argument constructor fills everything. currentUser comes last in that constructor
 * even though its field is declared between hash and numberOfPages. Getters and setters then work
 * one field at a time, and the package-access fields can also be changed directly by same-package
 * code.
 */
package com.calratec.signing.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class DocumentShowPdfModel implements Serializable {

    /**
     * A plain String with no format check; identity fields are set only through the constructor or
     * setters.
     */
    String id;

    String name;

    Timestamp createdAt;

    String createdBy;

    String signServerId;

    String signServerSoftwareVersion;

    String hash;

    /**
     * Declared before numberOfPages but passed as the last constructor argument, right after
     * orgId.
     */
    String currentUser;

    /**
     * Primitive int, so it is never null and defaults only to whatever the constructor receives.
     */
    int numberOfPages;

    String documentType;
    String documentFolder;
    String description;
    String status;
    Timestamp expireDate;
    /**
     * Held by reference, so edits to the array returned by getRecipients change this object.
     */
    Recipient[] recipients;
    /**
     * Shares the DocumentAttribute type with the creation and stored models, so one instance can
     * be passed between them without conversion.
     */
    DocumentAttribute attributes;
    String signatureLevel;
    /**
     * Uses the same Template type as CreateDocumentModel, unlike DocumentModel's PdfTemplateModel.
     */
    Template pdfTemplate;
    String orgId;

    /**
     * Nineteen parameters, most of them Strings. The order follows DocumentModel, with currentUser
     * added at the end after orgId. Because those last two are adjacent Strings, passing them in
     * reverse still compiles and stores the organization id as the user.
     */
    public DocumentShowPdfModel(String id, String name, Timestamp createdAt, String createdBy, String signServerId, String signServerSoftwareVersion, String hash, int numberOfPages,
                                String documentType, String documentFolder, String description, String status, Timestamp expireDate, Recipient[] recipients, DocumentAttribute attributes, String signatureLevel, Template pdfTemplate, String orgId, String currentUser) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.signServerId = signServerId;
        this.signServerSoftwareVersion = signServerSoftwareVersion;
        this.hash = hash;
        this.numberOfPages = numberOfPages;
        this.documentType = documentType;
        this.documentFolder = documentFolder;
        this.description = description;
        this.status = status;
        this.expireDate = expireDate;
        this.recipients = recipients;
        this.attributes = attributes;
        this.signatureLevel = signatureLevel;
        this.pdfTemplate = pdfTemplate;
        this.orgId = orgId;
        this.currentUser = currentUser;
    }

    public DocumentAttribute getAttributes() {
        return attributes;
    }

    public Timestamp getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns exactly what was passed in last, which may be null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    public String getDescription() {
        return description;
    }

    public String getDocumentFolder() {
        return documentFolder;
    }

    public String getDocumentType() {
        return documentType;
    }

    public Timestamp getExpireDate() {
        return expireDate;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfPages() {
        return numberOfPages;
    }

    public String getOrgId() {
        return orgId;
    }

    public Template getPdfTemplate() {
        return pdfTemplate;
    }

    public Recipient[] getRecipients() {
        return recipients;
    }

    public String getSignServerId() {
        return signServerId;
    }

    public String getSignServerSoftwareVersion() {
        return signServerSoftwareVersion;
    }

    public String getSignatureLevel() {
        return signatureLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setAttributes(DocumentAttribute attributes) {
        this.attributes = attributes;
    }

    public void setCreatedAt(Timestamp createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Replaces only the user string; nothing else in the object depends on it.
     */
    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentFolder(String documentFolder) {
        this.documentFolder = documentFolder;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setExpireDate(Timestamp expireDate) {
        this.expireDate = expireDate;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfPages(int numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Accepts null and stores it by reference without copying.
     */
    public void setPdfTemplate(Template pdfTemplate) {
        this.pdfTemplate = pdfTemplate;
    }

    public void setRecipients(Recipient[] recipients) {
        this.recipients = recipients;
    }

    public void setSignServerId(String signServerId) {
        this.signServerId = signServerId;
    }

    public void setSignServerSoftwareVersion(String signServerSoftwareVersion) {
        this.signServerSoftwareVersion = signServerSoftwareVersion;
    }

    public void setSignatureLevel(String signatureLevel) {
        this.signatureLevel = signatureLevel;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
