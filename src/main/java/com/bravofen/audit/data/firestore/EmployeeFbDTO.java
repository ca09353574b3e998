/*
 * Holds one employee entry for an audit: first and last name, an image string, the audit id, an
 * offline state, a sequence number and the device time of creation. It is a Serializable bean with
 * getters and setters only.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.enums.AuditOfflineState;

/**
 * an audit employee stored in Firestore
 */
public class EmployeeFbDTO implements java.io.Serializable {

    /**
     * Taken from the device clock in epoch milliseconds when the object is constructed, and kept
     * until setDeviceDate replaces it, possibly with null.
     */
    private Long deviceDate = System.currentTimeMillis();   // the current date of the device

    private String auditId;
    /**
     * Null until it is set; nothing in this class gives it a default state.
     */
    private AuditOfflineState auditOfflineState;
    private String firstName;
    private String id;
    private String image;
    private String lastName;
    /**
     * A primitive int, so it starts at 0 and cannot hold null, unlike the other fields.
     */
    private int sequence;

    public String getAuditId() {
        return auditId;
    }

    public AuditOfflineState getAuditOfflineState() {
        return auditOfflineState;
    }

    public Long getDeviceDate() {
        return deviceDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLastName() {
        return lastName;
    }

    public int getSequence() {
        return sequence;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditOfflineState(AuditOfflineState auditOfflineState) {
        this.auditOfflineState = auditOfflineState;
    }

    public void setDeviceDate(Long deviceDate) {
        this.deviceDate = deviceDate;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
