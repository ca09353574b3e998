/*
 * Holds a reminder record for an employee on a device: the device id and serial, the employee id,
 * a device-side time, a response status and a server timestamp field. It is a plain bean in which
 * each setter overwrites one field and nothing is checked.
 */
package com.bravofen.audit.data.res;

import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class RemindPin implements Serializable {
    private long deviceDate;
    private String deviceId;
    private String deviceSn;
    private String employeeId;
    private int responseStatus;
    /**
     * date starts as FieldValue.serverTimestamp() rather than null, though setDate can still store null.
     */
    private FieldValue date = FieldValue.serverTimestamp();

    /**
     * Returns the sentinel object itself, not a resolved time, because Firestore replaces a
     * serverTimestamp value only on the server when the record is written.
     */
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

    public int getResponseStatus() {
        return responseStatus;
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

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }
}
