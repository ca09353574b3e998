/*
 * Holds one channel record with branch, channel, device and user identifiers, a name, a path, a
 * recording flag and a start time. Besides plain getters and setters, toMap builds a fresh map
 * from a subset of the fields, so the map and the object's full state differ.
 */
package com.bravofen.audit.data.req;

import com.google.firebase.firestore.FieldValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import annotations.Exported;

public class PttChannelDTO implements Serializable {
    private String branchId;
    private String channelId;
    /**
     * Defaults to FieldValue.serverTimestamp(). toMap never includes it.
     */
    private FieldValue date = FieldValue.serverTimestamp();
    private String deviceId;
    private String deviceSn;
    /**
     * id and channelId are separate fields, and toMap includes neither of them.
     */
    private String id;
    private String name;
    private String path;
    private boolean recording;
    /**
     * A long start time that toMap boxes to Long, so an unset value goes out as 0.
     */
    private long startDate;
    private String userId;
    private String userName;

    public String getBranchId() {
        return branchId;
    }

    public String getChannelId() {
        return channelId;
    }

    public FieldValue getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDate(FieldValue date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Exported
    public Map<String, Object> toMap() {
        // Each call builds a new HashMap, so later setter calls do not change a map already
        // returned, and callers may modify it freely.
        Map<String, Object> buffer = new HashMap<>();
        // HashMap accepts null values, so an unset String field is still put in as a key mapped to
        // null rather than being left out.
        buffer.put("deviceId", this.deviceId);
        buffer.put("recording", this.recording);
        buffer.put("path", this.path);
        buffer.put("startDate", this.startDate);
        buffer.put("userId", this.userId);
        buffer.put("userName", this.userName);
        // The map holds exactly seven keys; branchId, channelId, deviceSn and id are left out as
        // well.
        buffer.put("name", this.name);

        return buffer;
    }
}
