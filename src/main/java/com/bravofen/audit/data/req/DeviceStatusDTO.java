/*
 * Collects a snapshot of one device's state: app version, battery and charging, network links and
 * traffic counters, operator, brand and model, OS release, IMEI, online and offline times, and
 * location, tied to a branch and device. Everything sits in private fields behind plain getters
 * and setters that store values unchanged, with no validation and no derived values. The date
 * field starts as Firestore's server-timestamp sentinel, while deviceDate, lastOnlineDate and
 * lastOfflineDate are longs that the caller fills.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class DeviceStatusDTO implements Serializable {
  /**
   * Both version values are Strings, the code included, so no numeric form is kept here.
   */
  private String appVersionCode;
  private String appVersionName;
  /**
   * A float, unlike the int level in DeviceBatteryAlarmLevelDTO, so fractional values such as 87.5
   * are kept; no range is enforced.
   */
  private float batteryLevel;
  private String branchId;
  private String brand;
  /**
   * charging, connectedMobile and connectedWifi are independent booleans. Nothing stops both links
   * from being true or both false, and each reads false when unset.
   */
  private boolean charging;
  private boolean connectedMobile;
  private boolean connectedWifi;
  /**
   * Defaults to FieldValue.serverTimestamp(). deviceDate is a separate long.
   */
  private FieldValue date = FieldValue.serverTimestamp();
  private long deviceDate;
  private String deviceId;
  private String deviceName;
  private String imei;
  /**
   * Both times are primitive longs, so an instance that was never filled reports 0 for each rather
   * than null.
   */
  private long lastOfflineDate;
  private long lastOnlineDate;
  /**
   * location is optional here: the setter accepts null, and nothing replaces it.
   */
  private GeoPoint location;
  private String model;
  private String operatorName;
  /**
   * The traffic counters are longs with no sign or range checks, and each reads 0 when unset.
   */
  private long rxKB;
  private long txKB;
  private String versionRelease;

  public String getAppVersionCode() {
    return appVersionCode;
  }

  public String getAppVersionName() {
    return appVersionName;
  }

  public float getBatteryLevel() {
    return batteryLevel;
  }

  public String getBranchId() {
    return branchId;
  }

  public String getBrand() {
    return brand;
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

  public String getDeviceName() {
    return deviceName;
  }

  public String getImei() {
    return imei;
  }

  public long getLastOfflineDate() {
    return lastOfflineDate;
  }

  public long getLastOnlineDate() {
    return lastOnlineDate;
  }

  public GeoPoint getLocation() {
    return location;
  }

  public String getModel() {
    return model;
  }

  public String getOperatorName() {
    return operatorName;
  }

  public long getRxKB() {
    return rxKB;
  }

  public long getTxKB() {
    return txKB;
  }

  public String getVersionRelease() {
    return versionRelease;
  }

  public boolean isCharging() {
    return charging;
  }

  public boolean isConnectedMobile() {
    return connectedMobile;
  }

  public boolean isConnectedWifi() {
    return connectedWifi;
  }

  public void setAppVersionCode(String appVersionCode) {
    this.appVersionCode = appVersionCode;
  }

  public void setAppVersionName(String appVersionName) {
    this.appVersionName = appVersionName;
  }

  public void setBatteryLevel(float batteryLevel) {
    this.batteryLevel = batteryLevel;
  }

  public void setBranchId(String branchId) {
    this.branchId = branchId;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public void setCharging(boolean charging) {
    this.charging = charging;
  }

  public void setConnectedMobile(boolean connectedMobile) {
    this.connectedMobile = connectedMobile;
  }

  public void setConnectedWifi(boolean connectedWifi) {
    this.connectedWifi = connectedWifi;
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

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public void setImei(String imei) {
    this.imei = imei;
  }

  public void setLastOfflineDate(long lastOfflineDate) {
    this.lastOfflineDate = lastOfflineDate;
  }

  public void setLastOnlineDate(long lastOnlineDate) {
    this.lastOnlineDate = lastOnlineDate;
  }

  public void setLocation(GeoPoint location) {
    this.location = location;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setOperatorName(String operatorName) {
    this.operatorName = operatorName;
  }

  public void setRxKB(long rxKB) {
    this.rxKB = rxKB;
  }

  public void setTxKB(long txKB) {
    this.txKB = txKB;
  }

  public void setVersionRelease(String versionRelease) {
    this.versionRelease = versionRelease;
  }
}
