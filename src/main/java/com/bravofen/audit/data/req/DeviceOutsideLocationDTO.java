/*
 * Records one event about a device being outside a location, tied to a branch, employee, record
 * and device, with device-side time and a GeoPoint. All state sits in private fields behind plain
 * getters and setters that store values as given. The date field starts as Firestore's
 * server-timestamp sentinel, while deviceDate holds the device's own long time.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class DeviceOutsideLocationDTO implements Serializable {
    private String branchId;
    /**
     * Defaults to FieldValue.serverTimestamp(), and a new instance keeps it until setDate replaces it.
     */
    private FieldValue date = FieldValue.serverTimestamp();
    private long deviceDate;
    private String deviceId;
    private String deviceSn;
    private String employeeId;
    private GeoPoint location;
    /**
     * A plain boolean exposed through isOutsideLocation, so an instance that was never set reads
     * false, which looks the same as an explicit inside result.
     */
    private boolean outsideLocation;
    /**
     * Stays null until setRecordId is called; nothing in this class fills it.
     */
    private String recordId;

    public String getBranchId() {
        return branchId;
    }

    public FieldValue getDate() {
        return date;
    }

    public long getDeviceDate() {
        return deviceDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getRecordId() {
        return recordId;
    }

    public boolean isOutsideLocation() {
        return outsideLocation;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDate(FieldValue date) {
        this.date = date;
    }

    public void setDeviceDate(long deviceDate) {
        this.deviceDate = deviceDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setOutsideLocation(boolean outsideLocation) {
        this.outsideLocation = outsideLocation;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
