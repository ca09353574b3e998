/*
 * Mutable holder that groups billing, notification, audit detail and a list of signer entries with
 * plain account attributes such as company, department, role, date format and phone. The only
 * constructor takes all thirteen values, so every instance starts fully assigned, though object
 * fields may be null. Getters and setters read and replace one field at a time, with no checks or
 * conversions, and nothing in the class ties one field to another.
 */
package com.calratec.signing.model;

import java.util.List;

public class AdditionalDataModel {
    private UserBillingModel billing;
    private String company;
    /**
     * Primitive int, so it is never null; the class puts no range on it and does not define its
     * unit.
     */
    private int expire;
    /**
     * Holds the caller's list itself: the constructor, getter and setter all pass the same
     * reference, so a change made through any holder of that list shows up here.
     */
    private List<UserSignModel> signs;
    private String operation;
    private String status;
    private AuditDetailModel detail;
    private UserNotificationModel notification;
    /**
     * Stored as a double with no range check; zero, negative or NaN values are kept exactly as
     * given.
     */
    private double paperSavingMultiplier;
    private String department;
    private String role;
    private String dateFormat;
    private String mobilePhone;

    /**
     * Each argument is assigned to the field of the same name, in declaration order, without null
     * checks or copies; with thirteen parameters, several of them adjacent Strings, swapped
     * arguments still compile.
     */
    public AdditionalDataModel(UserBillingModel billing, String company, int expire, List<UserSignModel> signs, String operation, String status, AuditDetailModel detail, UserNotificationModel notification, double paperSavingMultiplier, String department, String role, String dateFormat, String mobilePhone) {
        this.billing = billing;
        this.company = company;
        this.expire = expire;
        this.signs = signs;
        this.operation = operation;
        this.status = status;
        this.detail = detail;
        this.notification = notification;
        this.paperSavingMultiplier = paperSavingMultiplier;
        this.department = department;
        this.role = role;
        this.dateFormat = dateFormat;
        this.mobilePhone = mobilePhone;
    }

    public UserBillingModel getBilling() {
        return billing;
    }

    public String getCompany() {
        return company;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDepartment() {
        return department;
    }

    public AuditDetailModel getDetail() {
        return detail;
    }

    public int getExpire() {
        return expire;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public UserNotificationModel getNotification() {
        return notification;
    }

    public String getOperation() {
        return operation;
    }

    public double getPaperSavingMultiplier() {
        return paperSavingMultiplier;
    }

    public String getRole() {
        return role;
    }

    public List<UserSignModel> getSigns() {
        return signs;
    }

    public String getStatus() {
        return status;
    }

    public void setBilling(UserBillingModel billing) {
        this.billing = billing;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDetail(AuditDetailModel detail) {
        this.detail = detail;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNotification(UserNotificationModel notification) {
        this.notification = notification;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPaperSavingMultiplier(double paperSavingMultiplier) {
        this.paperSavingMultiplier = paperSavingMultiplier;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Replaces only the reference; the previous list is left untouched and may still be held
     * elsewhere.
     */
    public void setSigns(List<UserSignModel> signs) {
        this.signs = signs;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
