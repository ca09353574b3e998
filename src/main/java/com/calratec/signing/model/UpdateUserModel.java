package com.calratec.signing.model;

/**
 * The user fields a user update changes. Fields left null stay as they are.
 */
public class UpdateUserModel {
    private String firstName;
    private String lastName;
    private String email;
    private String mobilePhone;
    private String language;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
