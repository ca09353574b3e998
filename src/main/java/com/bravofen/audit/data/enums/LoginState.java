/*
 * Six plain login-state constants, from InvalidLoginInformation to InvalidRoleAccess, with no
 * fields.
 */
package com.bravofen.audit.data.enums;

public enum LoginState {
    InvalidLoginInformation,
    SmsSended,
    SmsWaitTime,
    InvalidVerificationCode,
    LoginSuccessful,
    InvalidRoleAccess;
}
