/*
 * Serializable bean for a message notification: an id, text content and a boxed alarm flag, read
 * and written only through plain getters and setters.
 */
package com.bravofen.audit.data.res.notification;

import java.io.Serializable;

public class NotificationMessage implements Serializable {

  /**
   * Null until set, so unboxing it without a check throws.
   */
  private Boolean alarmEnable;
  private String content;
  private String messageId;

  public Boolean getAlarmEnable() {
    return alarmEnable;
  }

  public String getContent() {
    return content;
  }

  public String getMessageId() {
    return messageId;
  }

  public void setAlarmEnable(Boolean alarmEnable) {
    this.alarmEnable = alarmEnable;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }
}
