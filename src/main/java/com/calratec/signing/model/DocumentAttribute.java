/*
 * Serializable group of per-document options: a reminder schedule, an envelope note and two
 * Boolean flags. Its one constructor sets all four together, and setters change them later one by
 * one.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class DocumentAttribute implements Serializable {
    DocumentReminder reminder;
    String envelopeNote;
    /**
     * Boolean wrappers, so each flag can be true, false or null; unboxing a null flag throws
     * NullPointerException.
     */
    Boolean finishedDocSending;
    Boolean assignToSomeone;

    /**
     * No no-argument constructor is declared, so every instance is created through this
     * four-argument form.
     */
    public DocumentAttribute(DocumentReminder reminder, String envelopeNote, Boolean finishedDocSending, Boolean assignToSomeone) {
        this.reminder = reminder;
        this.envelopeNote = envelopeNote;
        this.finishedDocSending = finishedDocSending;
        this.assignToSomeone = assignToSomeone;
    }

    public Boolean getAssignToSomeone() {
        return assignToSomeone;
    }

    public String getEnvelopeNote() {
        return envelopeNote;
    }

    public Boolean getFinishedDocSending() {
        return finishedDocSending;
    }

    public DocumentReminder getReminder() {
        return reminder;
    }

    public void setAssignToSomeone(Boolean assignToSomeone) {
        this.assignToSomeone = assignToSomeone;
    }

    public void setEnvelopeNote(String envelopeNote) {
        this.envelopeNote = envelopeNote;
    }

    public void setFinishedDocSending(Boolean finishedDocSending) {
        this.finishedDocSending = finishedDocSending;
    }

    public void setReminder(DocumentReminder reminder) {
        this.reminder = reminder;
    }
}
