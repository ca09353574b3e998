/*
 * Holds who enrolled a signature and when, as two plain strings with getters and setters; the
 * no-argument constructor leaves both null.
 */
package com.calratec.signing.model;

public class SignatureEnrollmentCheckModel {

    private String enrolledBy;
    private String enrolledAt;

    public SignatureEnrollmentCheckModel() {
    }

    public String getEnrolledAt() {
        return enrolledAt;
    }

    public String getEnrolledBy() {
        return enrolledBy;
    }

    public void setEnrolledAt(String enrolledAt) {
        this.enrolledAt = enrolledAt;
    }

    public void setEnrolledBy(String enrolledBy) {
        this.enrolledBy = enrolledBy;
    }
}
