/*
 * Serializable detail of one PttRecord: the device id and serial, the employee id and full name, a
 * path, and a start date kept as a long.
 */
package com.bravofen.audit.data.res.ptt;

import java.io.Serializable;

public class PttRecordDetail implements Serializable {

  private String deviceId;

  /**
   * Set independently of deviceId; neither value is derived from the other.
   */
  private String deviceSn;

  private String employeeFullName;

  private String employeeId;

  private String path;

  /**
   * Primitive long, so it reads 0 rather than null when never set, and callers cannot tell a
   * missing value from zero.
   */
  private long startDate;

  public String getDeviceId() {
    return deviceId;
  }

  public String getDeviceSn() {
    return deviceSn;
  }

  public String getEmployeeFullName() {
    return employeeFullName;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public String getPath() {
    return path;
  }

  public long getStartDate() {
    return startDate;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceSn(String deviceSn) {
    this.deviceSn = deviceSn;
  }

  public void setEmployeeFullName(String employeeFullName) {
    this.employeeFullName = employeeFullName;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setStartDate(long startDate) {
    this.startDate = startDate;
  }
}
