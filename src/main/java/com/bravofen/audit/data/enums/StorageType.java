/*
 * Five storage categories: one for attachments, three for question media, and one for incident
 * content.
 */
package com.bravofen.audit.data.enums;

public enum StorageType {
    AUDIT_ATTACHMENT,
    AUDIT_QUESTION_DOCUMENT,
    AUDIT_QUESTION_VIDEO,
    AUDIT_QUESTION_PHOTO,
    AUDIT_INCIDENT_CONTENT;
}
