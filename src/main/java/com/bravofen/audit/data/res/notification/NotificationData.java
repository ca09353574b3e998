/*
 * Top-level serializable notification payload that pairs a NotificationContent with a
 * NotificationDemandType value; both start null and are replaced whole by their setters.
 */
package com.bravofen.audit.data.res.notification;

import com.bravofen.audit.data.enums.notification.NotificationDemandType;

import java.io.Serializable;

public class NotificationData implements Serializable {

  private NotificationContent content;
  private NotificationDemandType demandType;

  public NotificationContent getContent() {
    return content;
  }

  public NotificationDemandType getDemandType() {
    return demandType;
  }

  /**
   * Stores the given instance by reference, so later changes to it show through this object.
   */
  public void setContent(NotificationContent content) {
    this.content = content;
  }

  public void setDemandType(NotificationDemandType demandType) {
    this.demandType = demandType;
  }
}
