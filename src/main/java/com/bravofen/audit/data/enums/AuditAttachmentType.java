/*
 * Three plain attachment kinds, Doc, Image and Video, with no fields or behaviour.
 */
package com.bravofen.audit.data.enums;

public enum AuditAttachmentType {
    Doc, Image, Video;
}
