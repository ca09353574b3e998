/*
 * Holds nine boolean notification settings: event choices (all, viewed, signed, declined, access
 * failed, signed by me, declined by me) and whether delivery goes by email and by SMS. The only
 * constructor takes all nine arguments, so every instance is built with each flag given. Each
 * accessor reads or writes one flag.
 */
package com.calratec.signing.model;

public class UserNotificationModel {

    private boolean all;
    private boolean viewed;
    private boolean signed;
    private boolean declined;
    private boolean accessFailed;
    private boolean signedByMe;
    private boolean declinedByMe;
    private boolean getEmail;
    private boolean getSms;

    /**
     * All nine parameters are boolean and follow field order, so a swapped pair still compiles;
     * the eighth is getEmail and the ninth getSms.
     */
    public UserNotificationModel(boolean all, boolean viewed, boolean signed, boolean declined, boolean accessFailed, boolean signedByMe, boolean declinedByMe, boolean getEmail, boolean getSms) {
        this.all = all;
        this.viewed = viewed;
        this.signed = signed;
        this.declined = declined;
        this.accessFailed = accessFailed;
        this.signedByMe = signedByMe;
        this.declinedByMe = declinedByMe;
        this.getEmail = getEmail;
        this.getSms = getSms;
    }

    public boolean isAccessFailed() {
        return accessFailed;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isDeclined() {
        return declined;
    }

    public boolean isDeclinedByMe() {
        return declinedByMe;
    }

    /**
     * Field names beginning with "get" produce the accessors isGetEmail/isGetSms and
     * setGetEmail/setGetSms, so the bean properties are getEmail and getSms.
     */
    public boolean isGetEmail() {
        return getEmail;
    }

    public boolean isGetSms() {
        return getSms;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isSignedByMe() {
        return signedByMe;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setAccessFailed(boolean accessFailed) {
        this.accessFailed = accessFailed;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setDeclined(boolean declined) {
        this.declined = declined;
    }

    public void setDeclinedByMe(boolean declinedByMe) {
        this.declinedByMe = declinedByMe;
    }

    public void setGetEmail(boolean getEmail) {
        this.getEmail = getEmail;
    }

    public void setGetSms(boolean getSms) {
        this.getSms = getSms;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setSignedByMe(boolean signedByMe) {
        this.signedByMe = signedByMe;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }
}
