/*
 * Pairs a code with a device serial number for a device registration request, plus a date field
 * that starts as Firestore's server-timestamp sentinel. Getters and setters store and return the
 * values unchanged.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;

public class DeviceRegisterDTO implements Serializable {
  private String code;
  private String deviceSn;
  /**
   * Defaults to FieldValue.serverTimestamp(), like the other request objects.
   */
  private FieldValue date = FieldValue.serverTimestamp();

  public String getCode() {
    return code;
  }

  public FieldValue getDate() {
    return date;
  }

  public String getDeviceSn() {
    return deviceSn;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDate(FieldValue date) {
    this.date = date;
  }

  public void setDeviceSn(String deviceSn) {
    this.deviceSn = deviceSn;
  }
}
