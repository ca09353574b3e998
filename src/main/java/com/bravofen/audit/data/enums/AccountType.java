/*
 * Lists two plain account kinds, Admin and Employee, with no fields or behaviour.
 */
package com.bravofen.audit.data.enums;

public enum AccountType {
    Admin, Employee
}
