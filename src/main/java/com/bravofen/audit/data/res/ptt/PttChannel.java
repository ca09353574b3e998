/*
 * A push-to-talk channel: id, name, device id, path, a recording flag, a start date, and the id
 * and name of a user. Every field is read and written through plain accessors, with no checks.
 */
package com.bravofen.audit.data.res.ptt;

import java.io.Serializable;

public class PttChannel implements Serializable {
    private String id;
    private String name;
    private String deviceId;
    private String path;
    /**
     * A primitive, so it is false until set.
     */
    private boolean recording;
    /**
     * A raw long that reads 0 until set; no unit is fixed or checked here.
     */
    private long startDate;
    /**
     * The user's id and name are stored separately, and nothing keeps them consistent with each
     * other.
     */
    private String userId;
    private String userName;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getPath() {
        return this.path;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
}
