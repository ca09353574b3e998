package com.bravofen.audit.data.req;

import java.io.Serializable;

/**
 * This device's push (FCM) token, stored under tokenFCM with the device's serial number.
 */
public class TokenFCMDTO implements Serializable {
  private String deviceSn;
  private String token;

  public String getDeviceSn() {
    return deviceSn;
  }

  public String getToken() {
    return token;
  }

  public void setDeviceSn(String deviceSn) {
    this.deviceSn = deviceSn;
  }

  public void setToken(String token) {
    this.token = token;
  }
}
