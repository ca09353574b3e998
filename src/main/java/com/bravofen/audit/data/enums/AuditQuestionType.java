/*
 * Seven plain question-type constants, from Text to DateTime, with no fields.
 */
package com.bravofen.audit.data.enums;

public enum AuditQuestionType {
    Text, Selection, DecimalNumber, SignedNumber, Date, Time, DateTime;
}
