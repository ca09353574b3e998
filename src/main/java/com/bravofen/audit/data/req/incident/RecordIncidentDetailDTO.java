/*
 * Serializable description of one piece of incident content: a content string, its
 * IncidentContentType, the recordIncident string it belongs to and an optional thumbnail string.
 * The accessors store and return values unchanged.
 */
package com.bravofen.audit.data.req.incident;

import com.bravofen.audit.data.enums.IncidentContentType;

import java.io.Serializable;

public class RecordIncidentDetailDTO implements Serializable {
    private String content;
    /**
     * The enum type is the only typed field; content and thumbnail are raw strings, and nothing
     * here checks that they match the declared type.
     */
    private IncidentContentType incidentContentType;
    private String recordIncident;
    private String thumbnail;

    public String getContent() {
        return content;
    }

    public IncidentContentType getIncidentContentType() {
        return incidentContentType;
    }

    public String getRecordIncident() {
        return recordIncident;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIncidentContentType(IncidentContentType incidentContentType) {
        this.incidentContentType = incidentContentType;
    }

    public void setRecordIncident(String recordIncident) {
        this.recordIncident = recordIncident;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
