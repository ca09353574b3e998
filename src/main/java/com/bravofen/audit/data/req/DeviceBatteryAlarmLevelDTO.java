/*
 * Carries a battery alarm report for one device: the level, branch and device identifiers,
 * device-side time and location. Its date field starts as Firestore's server-timestamp sentinel.
 * Fields are public and also reachable through plain getters and setters, with no checks.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class DeviceBatteryAlarmLevelDTO implements Serializable {
  /**
   * An int with no range check, so any value is stored as given, and an unset level reads 0.
   */
  public int batteryLevel;
  public String branchId;
  /**
   * Starts as FieldValue.serverTimestamp(), so date is never null unless setDate is given null.
   */
  public FieldValue date = FieldValue.serverTimestamp();
  /**
   * The device's own clock time as a long, kept apart from date so the report holds both the
   * device time and the server time that Firestore writes in place of the sentinel.
   */
  public long deviceDate;
  public String deviceId;
  public String deviceSn;
  public GeoPoint location;

  public int getBatteryLevel() {
    return batteryLevel;
  }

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

  public GeoPoint getLocation() {
    return location;
  }

  public void setBatteryLevel(int batteryLevel) {
    this.batteryLevel = batteryLevel;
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

  public void setLocation(GeoPoint location) {
    this.location = location;
  }
}
