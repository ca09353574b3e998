/*
 * Holds a user's account profile: login name and password, personal and contact details, current
 * organisation, roles, activity and auto-login flags, audit stamps and extra data. Three
 * constructors build it. The empty one keeps the roles list initialised empty, the two-argument
 * one sets username and language and makes roles null, and the third sets every field. Each
 * remaining member reads or replaces one field with no checks or copying.
 */
package com.calratec.signing.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserModel {
    private String username;
    /**
     * currentOrganisation is kept alongside a separate organisationId string, and nothing here
     * keeps the two in step; setting one leaves the other unchanged.
     */
    private OrganisationUserModel currentOrganisation;
    /**
     * The empty list survives only the no-argument constructor. The other two constructors
     * overwrite it, and setRoles can too, so getRoles may return null.
     */
    private List<RoleModel> roles = new ArrayList<>();
    /**
     * Both flags are boxed Boolean and start null, so a caller that unboxes getActive or
     * getAutoLogin must handle null first.
     */
    private Boolean autoLogin;
    private Boolean isActive;
    private String password;
    private String country;
    private String city;
    private String email;
    private String identityNumber;
    private String firstName;
    private String lastName;
    /**
     * Dates are stored as given, and the getters return the same mutable Date objects, so changing
     * one through a getter changes this model too.
     */
    private Date createdAt;
    private String createdBy;
    private String jobTitle;
    private String language;
    private String mobilePhone;
    private String organisationId;
    private String roleType;
    private String timeZone;
    private Date updatedAt;
    private String updatedBy;
    /**
     * additionalData is held by reference, so edits made through getAdditionalData reach this
     * user.
     */
    private AdditionalDataModel additionalData;

    public UserModel() {
    }

    public UserModel(String username, String language) {
        this.username = username;
        this.language = language;
        // Set explicitly to null, overriding the field initializer, so code that reads roles from
        // a model built here must check for null before iterating.
        this.roles = null;

    }

    /**
     * Takes all 23 fields in an order that differs from the field declarations. Many neighbouring
     * parameters share a type (String, Boolean, Date), so two swapped arguments still compile;
     * match positions carefully, for example isActive is 13th and autoLogin 22nd.
     */
    public UserModel(String username, OrganisationUserModel currentOrganisation, Date createdAt, String createdBy,
                     List<RoleModel> roles, String password, String country, String city, String email,
                     String identityNumber, String firstName, String lastName, Boolean isActive, String jobTitle,
                     String language, String mobilePhone, String organisationId, String roleType, String timeZone,
                     Date updatedAt, String updatedBy, Boolean autoLogin, AdditionalDataModel additionalData) {
        this.username = username;
        this.currentOrganisation = currentOrganisation;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        // The caller's list is stored as is, so later changes to it show through getRoles.
        this.roles = roles;
        this.password = password;
        this.country = country;
        this.city = city;
        this.email = email;
        this.identityNumber = identityNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.isActive = isActive;
        this.jobTitle = jobTitle;
        this.language = language;
        this.mobilePhone = mobilePhone;
        this.organisationId = organisationId;
        this.roleType = roleType;
        this.timeZone = timeZone;
        this.updatedAt = updatedAt;
        this.updatedBy = updatedBy;
        this.autoLogin = autoLogin;
        this.additionalData = additionalData;
    }

    /**
     * getActive and setActive serve the field isActive, so the bean property is named active.
     */
    public Boolean getActive() {
        return isActive;
    }

    public AdditionalDataModel getAdditionalData() {
        return additionalData;
    }

    public Boolean getAutoLogin() {
        return autoLogin;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public OrganisationUserModel getCurrentOrganisation() {
        return currentOrganisation;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public String getPassword() {
        return password;
    }

    public String getRoleType() {
        return roleType;
    }

    public List<RoleModel> getRoles() {
        return roles;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUsername() {
        return username;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAdditionalData(AdditionalDataModel additionalData) {
        this.additionalData = additionalData;
    }

    public void setAutoLogin(Boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentOrganisation(OrganisationUserModel currentOrganisation) {
        this.currentOrganisation = currentOrganisation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setRoles(List<RoleModel> roles) {
        this.roles = roles;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
