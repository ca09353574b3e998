/*
 * Describes a branch as a plain bean: name, address, executive name, customer id, a Firestore
 * GeoPoint location, an Integer range, a user-information approval flag with its text, and a
 * time-zone string. Every field is a reference type, so each starts null and every setter accepts
 * null.
 */
package com.bravofen.audit.data.firestore;

import com.google.firebase.firestore.GeoPoint;

public class BranchFbDTO {
    
    private String id;
    private String name;
    private String address;
    private String executiveName;
    private String customerId;
    /**
     * GeoPoint is Firestore's latitude and longitude type, so this field maps directly to a stored
     * geopoint value.
     */
    private GeoPoint location;
    /**
     * A boxed Integer that is null when unset, so reading it as an int without a null check throws
     * NullPointerException.
     */
    private Integer range;
    /**
     * A boxed Boolean, so it has three states (true, false and null), and a null check is needed
     * before unboxing.
     */
    private Boolean userInformationApproved;
    private String userInformationText;
    /**
     * Kept as a raw string; nothing here parses or validates it.
     */
    private String timeZone;

    public String getAddress() {
        return address;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getExecutiveName() {
        return executiveName;
    }

    public String getId() {
        return id;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public Integer getRange() {
        return range;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Boolean getUserInformationApproved() {
        return userInformationApproved;
    }

    public String getUserInformationText() {
        return userInformationText;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setExecutiveName(String executiveName) {
        this.executiveName = executiveName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(Integer range) {
        this.range = range;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserInformationApproved(Boolean userInformationApproved) {
        this.userInformationApproved = userInformationApproved;
    }

    public void setUserInformationText(String userInformationText) {
        this.userInformationText = userInformationText;
    }
}
