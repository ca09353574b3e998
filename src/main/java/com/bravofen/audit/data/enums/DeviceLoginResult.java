/*
 * Six device-login outcomes: one success value and five not-found or mismatch cases.
 */
package com.bravofen.audit.data.enums;

public enum DeviceLoginResult {
    ResponseSuccess, DeviceNotFound, EmployeeNotFound, OrganizationNotFound, DeviceAndBranchNotSameBranch, UserNotAssignedDevice;
}
