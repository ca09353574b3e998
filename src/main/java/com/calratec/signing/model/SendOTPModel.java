package com.calratec.signing.model;

/**
 * The phone number a one-time password is sent to.
 */
public class SendOTPModel {
    private String mobilePhone;

    public SendOTPModel(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
