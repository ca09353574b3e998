/*
 * Describes one document in a listing: ids, names, status strings, creation and expiry timestamps,
 * signed and recipient counts and the content. It is built whole by the eleven-argument
 * constructor or empty and then filled by setters. The two count setters take strings and parse
 * them, while the constructor takes the counts as ints.
 */
package com.calratec.signing.model;

import java.sql.Timestamp;

public class MassDocumentModel {
    private String id;
    private String docName;
    private String ownerName;
    /**
     * Declared with the full name java.sql.Timestamp, the same type as the imported Timestamp used
     * for createDate.
     */
    private java.sql.Timestamp expiredDate;
    private String signerStatus;
    private String docStatus;
    private Timestamp createDate;
    private int numberOfSigned;
    private int numberOfRecipients;
    private String ownerUserName;
    private String docContent;

    /**
     * Leaves all references null and both counts at 0 until setters run.
     */
    public MassDocumentModel() {

    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public String getDocContent() {
        return docContent;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocStatus() {
        return docStatus;
    }

    public java.sql.Timestamp getExpiredDate() {
        return expiredDate;
    }

    public String getId() {
        return id;
    }

    public int getNumberOfRecipients() {
        return numberOfRecipients;
    }

    public int getNumberOfSigned() {
        return numberOfSigned;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerUserName() {
        return ownerUserName;
    }

    public String getSignerStatus() {
        return signerStatus;
    }

    public void setCreateDate(java.sql.Timestamp createDate) {
        this.createDate = createDate;
    }

    public void setDocContent(String docContent) {
        this.docContent = docContent;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocStatus(String docStatus) {
        this.docStatus = docStatus;
    }

    public void setExpiredDate(java.sql.Timestamp timestamp) {
        expiredDate = timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumberOfRecipients(String string) {
        // Integer.parseInt turns "3" into 3; null, empty, non-numeric or out-of-int-range text
        // throws NumberFormatException and leaves the old count.
        numberOfRecipients = Integer.parseInt(string);
    }

    public void setNumberOfSigned(String string) {
        // Same parsing as the recipient count: "2" becomes 2 and bad text throws
        // NumberFormatException.
        numberOfSigned = Integer.parseInt(string);
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerUserName(String ownerUserName) {
        this.ownerUserName = ownerUserName;
    }

    public void setSignerStatus(String signerStatus) {
        this.signerStatus = signerStatus;
    }

    /**
     * Takes the counts as ints, so callers with numbers need not format them as strings as the
     * setters require.
     */
    public MassDocumentModel(String id, String docName, String ownerName, java.sql.Timestamp expiredDate, String signerStatus,
                             String docStatus, java.sql.Timestamp createDate, int numberOfSigned, int numberOfRecipients, String ownerUserName, String docContent) {
        super();
        this.id = id;
        this.docName = docName;
        this.ownerName = ownerName;
        this.expiredDate = expiredDate;
        this.signerStatus = signerStatus;
        this.docStatus = docStatus;
        this.createDate = createDate;
        this.numberOfSigned = numberOfSigned;
        this.numberOfRecipients = numberOfRecipients;
        this.ownerUserName = ownerUserName;
        this.docContent = docContent;
    }

}
