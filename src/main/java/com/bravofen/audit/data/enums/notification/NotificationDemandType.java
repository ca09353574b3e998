/*
 * Four plain notification demand kinds, Read, Request, Message and Audit, with no fields.
 */
package com.bravofen.audit.data.enums.notification;

public enum NotificationDemandType {
    Read, Request, Message, Audit;
}
