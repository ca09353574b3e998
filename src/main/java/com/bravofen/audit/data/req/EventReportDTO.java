/*
 * Gathers one event report: description, scene, time, witness, a quick flag and a judicial flag,
 * plus recipients and attached media. It also carries branch, employee, record, event and device
 * identifiers, with device-side time and location. Private fields, some declared after the
 * methods, sit behind plain getters and setters that store values as given. The date field starts
 * as Firestore's server-timestamp sentinel.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;
import java.util.List;

public class EventReportDTO implements Serializable {
    private String description;
    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so
     * changes made to the list elsewhere show up in this report.
     */
    private List<EventMediaDTO> eventMediaDTOS;
    private String eventScene;
    /**
     * Free text, separate from the long deviceDate; nothing here parses or checks it.
     */
    private String eventTime;
    private String eventWitness;
    /**
     * A primitive, so an unset report reads false.
     */
    private boolean quick;

    public String getBranchId() {
        return branchId;
    }

    public FieldValue getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public long getDeviceDate() {
        return deviceDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEventId() {
        return eventId;
    }

    public List<EventMediaDTO> getEventMediaDTOS() {
        return eventMediaDTOS;
    }

    public String getEventScene() {
        return eventScene;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventWitness() {
        return eventWitness;
    }

    /**
     * Returns the Boolean wrapper, so a judicial flag that was never set reads null, giving three
     * states instead of two. Unboxing that null into a boolean would throw NullPointerException.
     */
    public Boolean getJudicial() {
        return judicial;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public List<String> getRecipientIds() {
        return recipientIds;
    }

    public String getRecordId() {
        return recordId;
    }

    public boolean isQuick() {
        return quick;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDate(FieldValue date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceDate(long deviceDate) {
        this.deviceDate = deviceDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventMediaDTOS(List<EventMediaDTO> eventMediaDTOS) {
        this.eventMediaDTOS = eventMediaDTOS;
    }

    public void setEventScene(String eventScene) {
        this.eventScene = eventScene;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventWitness(String eventWitness) {
        this.eventWitness = eventWitness;
    }

    public void setJudicial(Boolean judicial) {
        this.judicial = judicial;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setQuick(boolean quick) {
        this.quick = quick;
    }

    public void setRecipientIds(List<String> recipientIds) {
        this.recipientIds = recipientIds;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Placing these fields below the methods does not change behaviour; the initializer for date
     * still runs each time an instance is created.
     */
    private Boolean judicial;
    private GeoPoint location;
    /**
     * Follows the same reference rule as the media list: setRecipientIds stores the given list
     * without copying it, and accepts null or an empty list.
     */
    private List<String> recipientIds;
    private String recordId;
    /**
     * Defaults to FieldValue.serverTimestamp().
     */
    private FieldValue date = FieldValue.serverTimestamp();
    private String branchId;
    private long deviceDate;
    private String deviceId;
    private String deviceSn;
    private String employeeId;
    private String eventId;
}
