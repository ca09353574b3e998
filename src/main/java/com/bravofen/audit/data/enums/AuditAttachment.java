/*
 * Fifteen lowercase file-extension constants, so name() gives the bare extension text, such as
 * pdf.
 */
package com.bravofen.audit.data.enums;

public enum AuditAttachment {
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
