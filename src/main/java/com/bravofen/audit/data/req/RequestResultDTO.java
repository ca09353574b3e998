/*
 * Reports the outcome of one request: a success flag, a message, a path and a thumbnail path, and
 * whether the request was random. It also carries request, record, employee, branch and device
 * identifiers, with device-side time and location. Private fields sit behind plain getters and
 * setters with no checks, and date starts as Firestore's server-timestamp sentinel.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class RequestResultDTO implements Serializable {
  private String branchId;
  /**
   * Defaults to FieldValue.serverTimestamp().
   */
  private FieldValue date = FieldValue.serverTimestamp();
  private long deviceDate;
  private String deviceId;
  private String deviceSn;
  private String employeeId;
  private GeoPoint location;
  /**
   * Free text that may be null whatever success holds; nothing here requires a message.
   */
  private String message;
  /**
   * path and thumbPath are independent strings; neither is derived from the other.
   */
  private String path;
  /**
   * A primitive, so it reads false when unset.
   */
  private boolean randomRequest;
  private String recordId;
  /**
   * requestId and recordId are separate identifiers, and both stay null until set.
   */
  private String requestId;
  /**
   * A primitive, so a result that was never set reads as a failure (false) rather than as unknown.
   */
  private boolean success;
  private String thumbPath;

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

  public String getMessage() {
    return message;
  }

  public String getPath() {
    return path;
  }

  public String getRecordId() {
    return recordId;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getThumbPath() {
    return thumbPath;
  }

  public boolean isRandomRequest() {
    return randomRequest;
  }

  public boolean isSuccess() {
    return success;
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

  public void setMessage(String message) {
    this.message = message;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setRandomRequest(boolean randomRequest) {
    this.randomRequest = randomRequest;
  }

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public void setThumbPath(String thumbPath) {
    this.thumbPath = thumbPath;
  }
}
