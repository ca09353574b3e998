/*
 * Serializable reminder schedule for a document: an on/off flag, a repeat period with its unit
 * text, and a final reminder offset before expiry with its own unit text. The single constructor
 * sets all five fields, and setters replace them one at a time with no checks.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class DocumentReminder implements Serializable {
    /**
     * Boolean wrapper, so null is possible as well as true and false.
     */
    Boolean autoReminderEnabled;
    /**
     * The count and its unit are stored separately: the number here only means something together
     * with reminderPeriodType. The int is not checked for zero or negative values.
     */
    int reminderPeriod;
    String reminderPeriodType;
    /**
     * Same number-plus-unit split as the reminder period, read together with
     * lastReminderBeforeExpireDateType.
     */
    int lastReminderBeforeExpireDate;
    String lastReminderBeforeExpireDateType;

    /**
     * Arguments alternate int and String in pairs after the flag, so swapping the two pairs is
     * caught at compile time, but swapping only the two String unit arguments is not.
     */
    public DocumentReminder(Boolean autoReminderEnabled, int reminderPeriod, String reminderPeriodType, int lastReminderBeforeExpireDate, String lastReminderBeforeExpireDateType) {
        this.autoReminderEnabled = autoReminderEnabled;
        this.reminderPeriod = reminderPeriod;
        this.reminderPeriodType = reminderPeriodType;
        this.lastReminderBeforeExpireDate = lastReminderBeforeExpireDate;
        this.lastReminderBeforeExpireDateType = lastReminderBeforeExpireDateType;
    }

    public Boolean getAutoReminderEnabled() {
        return autoReminderEnabled;
    }

    public int getLastReminderBeforeExpireDate() {
        return lastReminderBeforeExpireDate;
    }

    public String getLastReminderBeforeExpireDateType() {
        return lastReminderBeforeExpireDateType;
    }

    public int getReminderPeriod() {
        return reminderPeriod;
    }

    public String getReminderPeriodType() {
        return reminderPeriodType;
    }

    public void setAutoReminderEnabled(Boolean autoReminderEnabled) {
        this.autoReminderEnabled = autoReminderEnabled;
    }

    public void setLastReminderBeforeExpireDate(int lastReminderBeforeExpireDate) {
        this.lastReminderBeforeExpireDate = lastReminderBeforeExpireDate;
    }

    public void setLastReminderBeforeExpireDateType(String lastReminderBeforeExpireDateType) {
        this.lastReminderBeforeExpireDateType = lastReminderBeforeExpireDateType;
    }

    public void setReminderPeriod(int reminderPeriod) {
        this.reminderPeriod = reminderPeriod;
    }

    public void setReminderPeriodType(String reminderPeriodType) {
        this.reminderPeriodType = reminderPeriodType;
    }
}
