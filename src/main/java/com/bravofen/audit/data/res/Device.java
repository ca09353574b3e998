/*
 * Holds one device's record as a mutable bean: its identifiers, owning organization, licence type,
 * expiry value, feature flags, and the branches, employees and call numbers linked to it. Each
 * property is a private field reached only through its getter and setter. No method validates or
 * derives anything, so every value is exactly what was last set. List setters keep the caller's
 * list reference and getters return that same reference, so editing a returned list changes this
 * object.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.LicenceType;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a Device succeeds only if the Branch and Employee objects in its lists,
 * and the LicenceType value, are themselves serializable.
 */
public class Device implements Serializable {
    /**
     * Until a setter runs, the three boolean flags read false and the numeric fields read 0, so an
     * unset value looks the same as a stored false or 0.
     */
    private boolean advancedTourWarning;
    private List<Branch> branches;
    private List<String> callNumbers;
    private int callType;
    private String deviceId;
    private String deviceSn;
    private List<Employee> employees;
    private long expireDate;
    private boolean kioskMode;
    private LicenceType licenceType;
    private boolean locationControl;
    private String name;
    private String organizationId;
    private String organizationName;

    public List<Branch> getBranches() {
        return branches;
    }

    public List<String> getCallNumbers() {
        return callNumbers;
    }

    public int getCallType() {
        return callType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public List<Employee> getEmployees() {
        return employees;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public LicenceType getLicenceType() {
        return licenceType;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public boolean isAdvancedTourWarning() {
        return advancedTourWarning;
    }

    public boolean isKioskMode() {
        return kioskMode;
    }

    public boolean isLocationControl() {
        return locationControl;
    }

    public void setAdvancedTourWarning(boolean advancedTourWarning) {
        this.advancedTourWarning = advancedTourWarning;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setCallNumbers(List<String> callNumbers) {
        this.callNumbers = callNumbers;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEmployees(List<Employee> employees) {
        this.employees = employees;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setKioskMode(boolean kioskMode) {
        this.kioskMode = kioskMode;
    }

    public void setLicenceType(LicenceType licenceType) {
        this.licenceType = licenceType;
    }

    public void setLocationControl(boolean locationControl) {
        this.locationControl = locationControl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
