/*
 * Serializable request shape for creating a document: name, type, folder, description, status,
 * expiry, recipients, attributes, signature level, message, PDF template and attachments. Callers
 * can use the empty constructor and fill fields through setters, or the full constructor, which
 * sets all twelve fields at once. Neither route validates anything. The fields have package
 * access, so other classes in this package can read or write them directly without going through
 * the accessors.
 */
package com.calratec.signing.model;

import java.io.Serializable;
import java.sql.Timestamp;

public class CreateDocumentModel implements Serializable {

    /**
     * No access modifier on these fields, so same-package code can change them and skip the
     * setters.
     */
    String name;
    String documentType;
    String documentFolder;
    String description;
    String status;
    /**
     * Nothing here requires a value; a null expiry stays null through the getter.
     */
    Timestamp expireDate;
    /**
     * The array is stored and returned by reference, so editing the caller's array, or the one
     * from getRecipients, changes this object too.
     */
    Recipient[] recipients;
    /**
     * DocumentAttribute is itself Serializable, and so is its nested DocumentReminder.
     */
    DocumentAttribute attributes;
    String signatureLevel;
    String message;
    Template pdfTemplate;
    Attachments attachments;

    /**
     * Leaves every field null until a setter assigns it.
     */
    public CreateDocumentModel() {
    }

    public Attachments getAttachments() {
        return attachments;
    }

    public DocumentAttribute getAttributes() {
        return attributes;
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

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public Template getPdfTemplate() {
        return pdfTemplate;
    }

    public Recipient[] getRecipients() {
        return recipients;
    }

    public String getSignatureLevel() {
        return signatureLevel;
    }

    public String getStatus() {
        return status;
    }

    public void setAttachments(Attachments attachments) {
        this.attachments = attachments;
    }

    public void setAttributes(DocumentAttribute attributes) {
        this.attributes = attributes;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdfTemplate(Template pdfTemplate) {
        this.pdfTemplate = pdfTemplate;
    }

    public void setRecipients(Recipient[] recipients) {
        this.recipients = recipients;
    }

    public void setSignatureLevel(String signatureLevel) {
        this.signatureLevel = signatureLevel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Assigns all twelve fields from the arguments in order, keeping arrays and objects by
     * reference; many adjacent String parameters mean a swapped pair still compiles.
     */
    public CreateDocumentModel(String name, String documentType, String documentFolder, String description, String status, Timestamp expireDate, Recipient[] recipients, DocumentAttribute attributes, String signatureLevel, String message, Template pdfTemplate, Attachments attachments) {
        this.name = name;
        this.documentType = documentType;
        this.documentFolder = documentFolder;
        this.description = description;
        this.status = status;
        this.expireDate = expireDate;
        this.recipients = recipients;
        this.attributes = attributes;
        this.signatureLevel = signatureLevel;
        this.message = message;
        this.pdfTemplate = pdfTemplate;
        this.attachments = attachments;
    }

}
