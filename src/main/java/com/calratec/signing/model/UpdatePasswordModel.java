package com.calratec.signing.model;

/**
 * A password change: the current password and the new one.
 */
public class UpdatePasswordModel {
    private String oldPassword;
    private String newPassword;

    public UpdatePasswordModel(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
