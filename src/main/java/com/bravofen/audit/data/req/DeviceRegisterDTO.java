package com.bravofen.audit.data.req;

import com.google.firebase.firestore.m_2;

import java.io.Serializable;

/**
 * Holds only a code and a serial number besides the date.
 */
public class DeviceRegisterDTO implements Serializable {
  private String code;
  private String deviceSn;
  /**
   * Defaults to m_2.b, like the other request objects.
   */
  private m_2 date = m_2.b;

  public String getCode() {
    return code;
  }

  public m_2 getDate() {
    return date;
  }

  public String getDeviceSn() {
    return deviceSn;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDate(m_2 date) {
    this.date = date;
  }

  public void setDeviceSn(String deviceSn) {
    this.deviceSn = deviceSn;
  }
}
