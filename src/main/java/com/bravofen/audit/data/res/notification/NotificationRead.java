/*
 * Serializable bean for a read notification, holding an id, content, an alarm flag and a TagType
 * value; it has the same shape as the message entry plus the type field.
 */
package com.bravofen.audit.data.res.notification;

import com.bravofen.audit.data.enums.TagType;

import java.io.Serializable;

public class NotificationRead implements Serializable {

  private Boolean alarmEnable;
  private String content;
  private String readId;
  /**
   * Typed by TagType, where NotificationRequest uses NotificationMediaType; it stays null until
   * setType is called.
   */
  private TagType type;

  public Boolean getAlarmEnable() {
    return alarmEnable;
  }

  public String getContent() {
    return content;
  }

  public String getReadId() {
    return readId;
  }

  public TagType getType() {
    return type;
  }

  public void setAlarmEnable(Boolean alarmEnable) {
    this.alarmEnable = alarmEnable;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setReadId(String readId) {
    this.readId = readId;
  }

  public void setType(TagType type) {
    this.type = type;
  }
}
