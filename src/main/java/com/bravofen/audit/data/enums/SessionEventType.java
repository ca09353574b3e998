/*
 * Two plain session event constants, LOGIN and LOGOUT, with no extra data.
 */
package com.bravofen.audit.data.enums;

public enum SessionEventType {
    LOGIN,
    LOGOUT;
}
