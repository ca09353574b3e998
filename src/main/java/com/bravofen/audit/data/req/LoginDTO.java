/*
 * Holds login input: username, password, an optional verification code and recaptcha token, a
 * first-init flag, and a source that defaults to "mobile". Some fields are public and some
 * private, but all have plain getters and setters.
 */
package com.bravofen.audit.data.req;

import java.io.Serializable;

public class LoginDTO implements Serializable {
  /**
   * A Boolean wrapper, so null means not given, which is distinct from false.
   */
  private Boolean firstInit;
  public String from = "mobile";
  public String password;
  private String recaptcha;
  public String username;
  /**
   * An Integer wrapper, so it is null when no code is supplied.
   */
  public Integer verificationCode;

  public Boolean getFirstInit() {
    return firstInit;
  }

  public String getFrom() {
    return from;
  }

  public String getPassword() {
    return password;
  }

  public String getRecaptcha() {
    return recaptcha;
  }

  public String getUsername() {
    return username;
  }

  public Integer getVerificationCode() {
    return verificationCode;
  }

  public void setFirstInit(Boolean firstInit) {
    this.firstInit = firstInit;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setRecaptcha(String recaptcha) {
    this.recaptcha = recaptcha;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public void setVerificationCode(Integer verificationCode) {
    this.verificationCode = verificationCode;
  }
}
