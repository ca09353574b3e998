/*
 * Serializable bean for a request notification with an id, content, boxed alarm flag and a
 * NotificationMediaType; it fills the request slot of NotificationContent.
 */
package com.bravofen.audit.data.res.notification;

import com.bravofen.audit.data.enums.notification.NotificationMediaType;

import java.io.Serializable;

public class NotificationRequest implements Serializable {

  private Boolean alarmEnable;
  private String content;
  private String requestId;
  /**
   * Null until set; this media type is independent of the demand type kept on NotificationData.
   */
  private NotificationMediaType type;

  public Boolean getAlarmEnable() {
    return alarmEnable;
  }

  public String getContent() {
    return content;
  }

  public String getRequestId() {
    return requestId;
  }

  public NotificationMediaType getType() {
    return type;
  }

  public void setAlarmEnable(Boolean alarmEnable) {
    this.alarmEnable = alarmEnable;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setType(NotificationMediaType type) {
    this.type = type;
  }
}
