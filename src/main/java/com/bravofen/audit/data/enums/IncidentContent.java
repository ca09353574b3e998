/*
 * Five lowercase extensions, all of them also listed in the AuditAttachment enum.
 */
package com.bravofen.audit.data.enums;

public enum IncidentContent {
    jpg,
    jpeg,
    png,
    mp4,
    mp3;
}
