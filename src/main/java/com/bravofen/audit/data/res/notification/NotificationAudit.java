/*
 * Holds one audit notification entry as a mutable, serializable bean: an alarm flag, an audit id
 * and a text content.
 */
package com.bravofen.audit.data.res.notification;

import java.io.Serializable;

public class NotificationAudit implements Serializable {

  private Boolean alarmEnable;
  private String auditId;
  private String content;

  /**
   * Returns null, not false, when the flag was never set, so unboxing it without a check throws.
   */
  public Boolean getAlarmEnable() {
    return alarmEnable;
  }

  public String getAuditId() {
    return auditId;
  }

  public String getContent() {
    return content;
  }

  public void setAlarmEnable(Boolean alarmEnable) {
    this.alarmEnable = alarmEnable;
  }

  public void setAuditId(String auditId) {
    this.auditId = auditId;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
