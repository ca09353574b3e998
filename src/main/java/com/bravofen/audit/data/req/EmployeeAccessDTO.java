/*
 * Describes one employee access event on a device: the session event type, the employee, the
 * branch and device, the time by the device clock, the location, and two download URLs, one of
 * them named for a thumbnail. Fields are public and also have plain getters and setters, so
 * callers can write them either way. No field is checked, and date starts as Firestore's
 * server-timestamp sentinel.
 */
package com.bravofen.audit.data.req;

import com.bravofen.audit.data.enums.SessionEventType;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class EmployeeAccessDTO implements Serializable {
  public String branchId;
  /**
   * Defaults to FieldValue.serverTimestamp().
   */
  public FieldValue date = FieldValue.serverTimestamp();
  public long deviceDate;
  public String deviceId;
  public String deviceSn;
  /**
   * The two URLs are independent: nothing ties the thumbnail to the full download, and either may
   * be null.
   */
  public String downloadThumbnailURL;
  public String downloadURL;
  public String employeeId;
  public GeoPoint location;
  /**
   * An enum value that stays null when unset, so a reader must allow for a missing event type.
   */
  public SessionEventType sessionEventType;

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

  public String getDownloadThumbnailURL() {
    return downloadThumbnailURL;
  }

  public String getDownloadURL() {
    return downloadURL;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public GeoPoint getLocation() {
    return location;
  }

  public SessionEventType getSessionEventType() {
    return sessionEventType;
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

  public void setDownloadThumbnailURL(String downloadThumbnailURL) {
    this.downloadThumbnailURL = downloadThumbnailURL;
  }

  public void setDownloadURL(String downloadURL) {
    this.downloadURL = downloadURL;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public void setLocation(GeoPoint location) {
    this.location = location;
  }

  public void setSessionEventType(SessionEventType sessionEventType) {
    this.sessionEventType = sessionEventType;
  }
}
