/*
 * Holds one emergency SMS report: branch, employee, record and device identifiers, device-side
 * time and a GeoPoint. It also has a date field that starts as Firestore's server-timestamp
 * sentinel. Private fields sit behind plain getters and setters with no checks.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class EmergencySmsDTO implements Serializable {
  /**
   * Defaults to FieldValue.serverTimestamp() instead of null.
   */
  private FieldValue date = FieldValue.serverTimestamp();
  private String branchId;
  /**
   * The device clock time as a long. It is independent of date, which the sentinel leaves for
   * Firestore to fill when the object is written.
   */
  private long deviceDate;
  private String deviceId;
  private String deviceSn;
  private String employeeId;
  /**
   * May be null, since setLocation stores whatever it receives.
   */
  private GeoPoint location;
  /**
   * Stays null until set; nothing here derives it.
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

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }
}
