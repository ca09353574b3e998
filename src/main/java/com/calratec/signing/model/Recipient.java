/*
 * Describes one recipient: email and name, a recipient type, a note, authentication settings and
 * an orderNum. The only constructor takes all eight values, and the setters change them
 * afterwards.
 */
package com.calratec.signing.model;

import java.io.Serializable;

public class Recipient implements Serializable {
    /**
     * The fields are package-private, so other classes in com.calratec.signing.model can read and
     * write them without the accessors.
     */
    String email;
    String name;
    String recipientType;
    String note;
    /**
     * A Boolean wrapper, so it may be null as well as true or false; unboxing a null value into a
     * boolean throws NullPointerException.
     */
    Boolean authRequired;
    String authCode;
    String authDeliveryType;
    int orderNum;

    /**
     * Stores the arguments in the order given; six of them are Strings, so swapping two, such as
     * email and name, still compiles.
     */
    public Recipient(String email, String name, String recipientType, String note,
                     Boolean authRequired, String authCode, String authDeliveryType, int orderNum) {
        this.email = email;
        this.name = name;
        this.recipientType = recipientType;
        this.note = note;
        this.authRequired = authRequired;
        this.authCode = authCode;
        this.authDeliveryType = authDeliveryType;
        this.orderNum = orderNum;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthDeliveryType() {
        return authDeliveryType;
    }

    public Boolean getAuthRequired() {
        return authRequired;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthDeliveryType(String authDeliveryType) {
        this.authDeliveryType = authDeliveryType;
    }

    public void setAuthRequired(Boolean authRequired) {
        this.authRequired = authRequired;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }
}
