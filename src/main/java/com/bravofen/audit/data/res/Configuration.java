/*
 * Serializable set of device settings covering battery alarm, status and location update periods,
 * camera and gallery switches, image and video quality and size values, countdowns, push-to-talk
 * options and per-report media limits. Each accessor is named more fully than the short field it
 * reads or writes, and it stores or returns the value with no unit conversion or range checking.
 * Unset numbers read as 0, unset switches as false, and pttEnable as null.
 */
package com.bravofen.audit.data.res;

import java.io.Serializable;

public class Configuration implements Serializable {
    /**
     * Field names, not accessor names, define this class's Java serialized form, so renaming a
     * field such as batAlarmLevel breaks previously serialized data while leaving
     * getBatteryAlarmLevel unchanged.
     */
    private int batAlarmLevel;
    private boolean defaultCamera;
    private int dsUpdatePeriod;
    private boolean galleryEnable;
    private int imageQualityPer;
    private int imageSizePer;
    private int locUpdateInterval;
    private boolean loginTakeImage;
    private int mdCountdown;
    /**
     * The only float setting; every other numeric setting is an int.
     */
    private float mdPrecision;
    /**
     * Boxed Boolean, unlike the other switches, so it can be null as well as true or false.
     * Assigning getPttEnable() to a boolean when it is null throws NullPointerException.
     */
    private Boolean pttEnable;
    private int pttMaxRecord;
    private int reportAudioCount;
    private int reportImageCount;
    private int reportVideoCount;
    private int sosCountdown;
    private int videoMaxSecond;
    private int videoSizePer;

    public int getBatteryAlarmLevel() {
        return batAlarmLevel;
    }

    /**
     * The accessor name says seconds, but the value is returned exactly as stored, and no code
     * here converts or validates units.
     */
    public int getDeviceStatusUpdatePeriodInSeconds() {
        return dsUpdatePeriod;
    }

    public int getImageQualityPercentage() {
        return imageQualityPer;
    }

    public int getImageSizePercentage() {
        return imageSizePer;
    }

    public int getLocationUpdateIntervalInSeconds() {
        return locUpdateInterval;
    }

    public int getMandownCountdownSecond() {
        return mdCountdown;
    }

    public float getMandownPrecisionCount() {
        return mdPrecision;
    }

    public int getMaxEventReportAudioCount() {
        return reportAudioCount;
    }

    public int getMaxEventReportImageCount() {
        return reportImageCount;
    }

    public int getMaxEventReportVideoCount() {
        return reportVideoCount;
    }

    /**
     * Returns the boxed value, so callers must handle null before testing it.
     */
    public Boolean getPttEnable() {
        return pttEnable;
    }

    public int getPttRecordMaxSize() {
        return pttMaxRecord;
    }

    public int getSosSecond() {
        return sosCountdown;
    }

    public int getVideoMaxTimeSeconds() {
        return videoMaxSecond;
    }

    public int getVideoSizePercentage() {
        return videoSizePer;
    }

    /**
     * Reads defaultCamera under a longer accessor name; the setter below uses the same longer
     * name.
     */
    public boolean isDefaultDeviceCamera() {
        return defaultCamera;
    }

    public boolean isGalleryEnable() {
        return galleryEnable;
    }

    public boolean isLoginTakeImage() {
        return loginTakeImage;
    }

    public void setBatteryAlarmLevel(int batAlarmLevel) {
        this.batAlarmLevel = batAlarmLevel;
    }

    public void setDefaultDeviceCamera(boolean defaultCamera) {
        this.defaultCamera = defaultCamera;
    }

    public void setDeviceStatusUpdatePeriodInSeconds(int dsUpdatePeriod) {
        this.dsUpdatePeriod = dsUpdatePeriod;
    }

    public void setGalleryEnable(boolean galleryEnable) {
        this.galleryEnable = galleryEnable;
    }

    public void setImageQualityPercentage(int imageQualityPer) {
        this.imageQualityPer = imageQualityPer;
    }

    public void setImageSizePercentage(int imageSizePer) {
        this.imageSizePer = imageSizePer;
    }

    public void setLocationUpdateIntervalInSeconds(int locUpdateInterval) {
        this.locUpdateInterval = locUpdateInterval;
    }

    public void setLoginTakeImage(boolean loginTakeImage) {
        this.loginTakeImage = loginTakeImage;
    }

    public void setMandownCountdownSecond(int mdCountdown) {
        this.mdCountdown = mdCountdown;
    }

    public void setMandownPrecisionCount(float mdPrecision) {
        this.mdPrecision = mdPrecision;
    }

    public void setMaxEventReportAudioCount(int reportAudioCount) {
        this.reportAudioCount = reportAudioCount;
    }

    public void setMaxEventReportImageCount(int reportImageCount) {
        this.reportImageCount = reportImageCount;
    }

    public void setMaxEventReportVideoCount(int reportVideoCount) {
        this.reportVideoCount = reportVideoCount;
    }

    public void setPttEnable(Boolean pttEnable) {
        this.pttEnable = pttEnable;
    }

    public void setPttRecordMaxSize(int pttMaxRecord) {
        this.pttMaxRecord = pttMaxRecord;
    }

    public void setSosSecond(int sosCountdown) {
        this.sosCountdown = sosCountdown;
    }

    public void setVideoMaxTimeSeconds(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
    }

    public void setVideoSizePercentage(int videoSizePer) {
        this.videoSizePer = videoSizePer;
    }
}
