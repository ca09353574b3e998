/*
 * Describes a tag through several groups of data. These are its identity and serial number, its
 * type and assignee type, and the branch, employee or customer it relates to. Location data is
 * held both as float latitude and longitude and as a GeoPoint, together with a radius, a range and
 * a validation code. Most fields are private bean properties, but id and name are also public
 * fields that can be written directly, bypassing the setters. compareTo orders tags by name,
 * ignoring case, and breaks ties by id, so two tags with the same name but different ids don't
 * compare as equal.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.TagAssigneeType;
import com.bravofen.audit.data.enums.TagType;
import com.google.firebase.firestore.GeoPoint;

import java.io.Serializable;

public class Tag implements Serializable, Comparable<Tag> {
    private TagAssigneeType assignedType;
    private Branch branch;
    private String customerId;
    private String customerName;
    private String description;
    private Employee employee;
    private String explanation;
    public String id;
    /**
     * latitude, longitude and location are stored independently: setting one never updates the
     * others, so they can disagree.
     */
    private float latitude;
    private GeoPoint location;
    /**
     * Boxed so it can be null when not provided. getLocationControl returns that null, while
     * isLocationControl reports it as false.
     */
    private Boolean locationControl;
    private float longitude;
    private Integer module;
    public String name;
    /**
     * radius is a primitive that reads 0 when never set, while range and module are boxed and stay
     * null until set.
     */
    private int radius;
    private Integer range;
    private String serialNumber;
    private TagType type;
    private String validationCode;

    public TagAssigneeType getAssignedType() {
        return this.assignedType;
    }

    public Branch getBranch() {
        return this.branch;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getDescription() {
        return this.description;
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public String getId() {
        return this.id;
    }

    public float getLatitude() {
        return this.latitude;
    }

    public GeoPoint getLocation() {
        return this.location;
    }

    public Boolean getLocationControl() {
        return this.locationControl;
    }

    public float getLongitude() {
        return this.longitude;
    }

    public Integer getModule() {
        return this.module;
    }

    public String getName() {
        return this.name;
    }

    public int getRadius() {
        return this.radius;
    }

    public Integer getRange() {
        return this.range;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public TagType getType() {
        return this.type;
    }

    public String getValidationCode() {
        return this.validationCode;
    }

    public boolean isLocationControl() {
        return Boolean.TRUE.equals(this.locationControl);
    }

    public void setAssignedType(TagAssigneeType assignedType) {
        this.assignedType = assignedType;
    }

    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    /**
     * This primitive overload always stores TRUE or FALSE; only the Boolean overload below can set
     * the field back to null.
     */
    public void setLocationControl(boolean locationControl) {
        this.locationControl = Boolean.valueOf(locationControl);
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setModule(Integer module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRange(Integer range) {
        this.range = range;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(TagType type) {
        this.type = type;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    @Override
    public int compareTo(Tag tag) {
        // Example: the names "Gate" and "gate" both lower to "gate" and give 0, so the ids decide;
        // ids "a1" and "B2" then give a negative result, since "a1" sorts before "b2". A null name
        // on either side throws NullPointerException, and a null id does the same, though ids are
        // read only when the names tie.
        int compareTo = this.name.toLowerCase().compareTo(tag.name.toLowerCase());
        return compareTo == 0 ? this.id.toLowerCase().compareTo(tag.id.toLowerCase()) : compareTo;
    }

    public void setLocationControl(Boolean locationControl) {
        this.locationControl = locationControl;
    }
}
