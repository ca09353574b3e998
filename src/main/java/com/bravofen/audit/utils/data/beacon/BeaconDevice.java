package com.bravofen.audit.utils.data.beacon;

import java.util.Objects;

/**
 * One iBeacon advertisement: its UUID, major and minor, and the signal strength it came in with.
 * Two sightings of the same beacon are equal whatever their RSSI, so a set keeps each beacon once.
 */
public class BeaconDevice {
    private String deviceUUID;
    private int major;
    private int minor;
    private int rssi;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconDevice)) return false;
        BeaconDevice that = (BeaconDevice) o;
        return major == that.major && minor == that.minor && Objects.equals(deviceUUID, that.deviceUUID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceUUID, major, minor);
    }
}
