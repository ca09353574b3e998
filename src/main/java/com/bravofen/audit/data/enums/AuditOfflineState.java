/*
 * Eight plain constants, from State to CreateAuditQuestion, with no fields or behaviour.
 */
package com.bravofen.audit.data.enums;

public enum AuditOfflineState {
    State, Personal, Comment, FailDescription, QuestionAnswerMedia, Audit, Question, CreateAuditQuestion;
}
