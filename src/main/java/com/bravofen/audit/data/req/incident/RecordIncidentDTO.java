/*
 * Serializable form of a recorded incident that uses plain values only. Branch, employee and event
 * type are strings, the time is a single string, and the position is two optional floats. The
 * accessors store and return each value unchanged and do no checking or parsing.
 * RecordIncidentData holds the same facts as richer objects and split date parts.
 */
package com.bravofen.audit.data.req.incident;

import java.io.Serializable;

public class RecordIncidentDTO implements Serializable {
    /**
     * Branch, employee and eventType are plain strings here, whereas RecordIncidentData holds
     * Branch, Employee and EventType objects for the same slots.
     */
    private String branch;
    private String employee;
    private String eventType;
    private String explanation;
    private String incidentTime;
    /**
     * Primitive flags start false, so an instance that never has them set reports neither judicial
     * nor quick.
     */
    private boolean judicial;
    /**
     * Boxed Float lets a missing coordinate stay null instead of 0.0; unboxing a null into a float
     * throws NullPointerException.
     */
    private Float latitude;
    private Float longitude;
    private boolean quick;

    public String getBranch() {
        return branch;
    }

    public String getEmployee() {
        return employee;
    }

    public String getEventType() {
        return eventType;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getIncidentTime() {
        return incidentTime;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public boolean isJudicial() {
        return judicial;
    }

    public boolean isQuick() {
        return quick;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setIncidentTime(String incidentTime) {
        this.incidentTime = incidentTime;
    }

    public void setJudicial(boolean judicial) {
        this.judicial = judicial;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setQuick(boolean quick) {
        this.quick = quick;
    }
}
