/*
 * Holds one report of whether a launcher is available on a device, together with branch, employee
 * and device identifiers, the device-side time and a location. Every field is public and also has
 * a plain getter and setter, and nothing is checked. A new instance therefore carries false, zero
 * and nulls until its fields are set.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;

import java.io.Serializable;

public class AvailableLauncherAppReportDTO implements Serializable {
  /**
   * A primitive, so an unset report reads false rather than missing, and isAvailableLauncher
   * returns it unchanged.
   */
  public boolean availableLauncher;
  public String branchId;
  public long deviceDate;
  public String deviceId;
  public String deviceSn;
  public String employeeId;
  public GeoPoint location;

  public String getBranchId() {
    return branchId;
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

  public boolean isAvailableLauncher() {
    return availableLauncher;
  }

  public void setAvailableLauncher(boolean availableLauncher) {
    this.availableLauncher = availableLauncher;
  }

  public void setBranchId(String branchId) {
    this.branchId = branchId;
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
}
