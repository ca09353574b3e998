/*
 * A plain holder pairing a phone number with branch and device identifiers.
 */
package com.bravofen.audit.data.req;

public class PhoneNumberDTO {
  public String branchId;
  public String deviceId;
  public String deviceSn;
  public String phoneNumber;
}
