/*
 * Mutable bean for one media attachment: its AttachmentMediaType, plus a server id, a server path
 * and a device path. Every field starts as null and changes only through plain getters and
 * setters. AuditFbDTO holds arrays of these, one array per media kind.
 */
package com.bravofen.audit.data.firestore;

import com.bravofen.audit.data.enums.AttachmentMediaType;

import java.io.Serializable;

public class AuditAttachmentsMediaFbDTO implements Serializable {

    private AttachmentMediaType attachmentMediaType;
    /**
     * The server id, the server path and the device path are independent strings; nothing here
     * keeps them consistent or checks that any is set.
     */
    private String pathServerId;
    private String pathServer;
    private String pathDevice;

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
}
