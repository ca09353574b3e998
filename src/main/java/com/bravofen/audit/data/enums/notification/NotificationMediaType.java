/*
 * Two plain notification media kinds, Image and Video, with no fields.
 */
package com.bravofen.audit.data.enums.notification;

public enum NotificationMediaType {
    Image, Video;
}
