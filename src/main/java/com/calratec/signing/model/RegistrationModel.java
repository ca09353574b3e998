/*
 * Holds seven registration strings: name, contact URL, contact name, billing address, country,
 * city and contact mail. They are set together by one constructor and changed one at a time
 * through the setters.
 */
package com.calratec.signing.model;

public class RegistrationModel {
    private String name;
    private String contactUrl;
    private String contactName;
    private String billingAddress;
    private String country;
    private String city;
    private String contactMail;

    /**
     * All seven parameters are Strings, so the compiler cannot catch arguments passed in the wrong
     * order; for example, swapping country and city stores each in the other's field. Null values
     * are stored as given.
     */
    public RegistrationModel(String name, String contactUrl, String contactName, String billingAddress, String country, String city, String contactMail) {
        this.name = name;
        this.contactUrl = contactUrl;
        this.contactName = contactName;
        this.billingAddress = billingAddress;
        this.country = country;
        this.city = city;
        this.contactMail = contactMail;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getCity() {
        return city;
    }

    public String getContactMail() {
        return contactMail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getName() {
        return name;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactUrl(String contactUrl) {
        this.contactUrl = contactUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setName(String name) {
        this.name = name;
    }
}
