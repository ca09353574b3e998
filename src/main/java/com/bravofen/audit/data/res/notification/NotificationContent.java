/*
 * Groups four optional notification parts (one audit, message, read and request entry) into one
 * serializable container that NotificationData carries as its content. Each part is set and read
 * on its own, and nothing ties them together, so any combination is allowed, including all null.
 */
package com.bravofen.audit.data.res.notification;

import java.io.Serializable;

public class NotificationContent implements Serializable {

  /**
   * All four references default to null, so a reader must check the part it needs before using it.
   */
  private NotificationAudit notificationAudit;
  private NotificationMessage notificationMessage;
  private NotificationRead notificationRead;
  private NotificationRequest notificationRequest;

  public NotificationAudit getNotificationAudit() {
    return notificationAudit;
  }

  public NotificationMessage getNotificationMessage() {
    return notificationMessage;
  }

  public NotificationRead getNotificationRead() {
    return notificationRead;
  }

  public NotificationRequest getNotificationRequest() {
    return notificationRequest;
  }

  public void setNotificationAudit(NotificationAudit notificationAudit) {
    this.notificationAudit = notificationAudit;
  }

  public void setNotificationMessage(NotificationMessage notificationMessage) {
    this.notificationMessage = notificationMessage;
  }

  public void setNotificationRead(NotificationRead notificationRead) {
    this.notificationRead = notificationRead;
  }

  public void setNotificationRequest(NotificationRequest notificationRequest) {
    this.notificationRequest = notificationRequest;
  }
}
