/*
 * Three plain creation modes, Realtime, Planned and Continuous, with no extra data.
 */
package com.bravofen.audit.data.enums;

public enum AuditCreateType {
    Realtime,
    Planned,
    Continuous;
}
