/*
 * Two plain constants, Single and Multiple, with no fields or behaviour.
 */
package com.bravofen.audit.data.enums;

public enum AuditCreateGroupType {
    Single, Multiple;
}
