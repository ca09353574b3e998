/*
 * Holds one media attachment's kind, its path on the device, its path on the server and the
 * server's identifier for it, and orders such items by path. compareTo prefers the server path,
 * falls back to the device path, compares case-insensitively, and puts items with no path after
 * those that have one.
 */
package com.bravofen.audit.data.res.audit;

import com.bravofen.audit.data.enums.AttachmentMediaType;

import java.io.Serializable;

public class AuditAttachmentsMedia implements Serializable, Comparable<AuditAttachmentsMedia> {
    private AttachmentMediaType attachmentMediaType;
    private String pathDevice;
    private String pathServer;
    private String pathServerId;

    public AttachmentMediaType getAttachmentMediaType() {
        return attachmentMediaType;
    }

    public String getPathDevice() {
        return pathDevice;
    }

    public String getPathServer() {
        return pathServer;
    }

    public String getPathServerId() {
        return pathServerId;
    }

    public void setAttachmentMediaType(AttachmentMediaType attachmentMediaType) {
        this.attachmentMediaType = attachmentMediaType;
    }

    public void setPathDevice(String pathDevice) {
        this.pathDevice = pathDevice;
    }

    public void setPathServer(String pathServer) {
        this.pathServer = pathServer;
    }

    public void setPathServerId(String pathServerId) {
        this.pathServerId = pathServerId;
    }

    @Override
    public int compareTo(AuditAttachmentsMedia another) {
        // Example: this item has pathServer null and pathDevice "B.jpg", and another has
        // pathServer "a.jpg"; comparing "b.jpg" with "a.jpg" gives a positive result, so this item
        // sorts after.
        String path1 = pathServer == null ? pathDevice : pathServer;
        String path2 = another.pathServer == null ? another.pathDevice : another.pathServer;

        // Two items with no path are equal, and an item with no path ranks after any item that has
        // one.
        if (path1 == null && path2 == null) {
            return 0;
        } else if (path1 == null) {
            return 1;
        } else if (path2 == null) {
            return -1;
        }

        return path1.toLowerCase().compareTo(path2.toLowerCase());
    }
}
