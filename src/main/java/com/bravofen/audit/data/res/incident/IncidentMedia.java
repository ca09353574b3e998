/*
 * Describes one media item attached to an incident: its content type and three paths, for the copy
 * on the device, the copy on the server and a thumbnail. It holds no id or link to an incident,
 * and it does not implement Serializable.
 */
package com.bravofen.audit.data.res.incident;

import com.bravofen.audit.data.enums.IncidentContentType;

public class IncidentMedia {

    private IncidentContentType incidentContentType;
    /**
     * The three paths are independent strings; any of them may be null, and the setters do not
     * check them against each other.
     */
    private String pathDevice;
    private String pathServer;
    private String pathThumbnail;

    public IncidentContentType getIncidentContentType() {
        return incidentContentType;
    }

    public String getPathDevice() {
        return pathDevice;
    }

    public String getPathServer() {
        return pathServer;
    }

    public String getPathThumbnail() {
        return pathThumbnail;
    }

    public void setIncidentContentType(IncidentContentType incidentContentType) {
        this.incidentContentType = incidentContentType;
    }

    public void setPathDevice(String pathDevice) {
        this.pathDevice = pathDevice;
    }

    public void setPathServer(String pathServer) {
        this.pathServer = pathServer;
    }

    public void setPathThumbnail(String pathThumbnail) {
        this.pathThumbnail = pathThumbnail;
    }
}
