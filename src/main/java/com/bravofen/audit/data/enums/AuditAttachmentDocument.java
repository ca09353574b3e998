/*
 * Holds the same fifteen extension constants, in the same order, as the AuditAttachment enum in
 * this package, so their ordinals match too.
 */
package com.bravofen.audit.data.enums;

public enum AuditAttachmentDocument {
    jpg,
    jpeg,
    png,
    mp4,
    doc,
    xls,
    xlsx,
    pdf,
    mp3,
    docx,
    csv,
    txt,
    odt,
    zip,
    rar;
}
