/*
 * Serializable, cloneable and sortable record of a branch: address, code, the owning customer as
 * both a Customer object and a customerId string, emergency contacts, executive contact details, a
 * Firestore GeoPoint, a range value and user-information text with an approval flag. The static
 * getCustomerId resolves which of the two customer references to use. compareTo orders branches by
 * name and breaks ties with customer ids.
 */
package com.bravofen.audit.data.res;

import app.util.TextHelper;

import com.google.firebase.firestore.GeoPoint;

import java.io.Serializable;
import java.util.List;

public class Branch implements Serializable, Comparable<Branch>, Cloneable {
    private String address;
    private String code;
    private Customer customer;
    private String customerId;
    private List<EmergencyContact> emergencyContactList;
    private String executiveName;
    private String executivePhone;
    private String id;
    private GeoPoint location;
    private String name;
    private int range;
    private String userInformationText;
    private boolean userInformationApproved;

    /**
     * Uses Object.clone, which copies fields one by one. The clone therefore shares the same
     * Customer, emergency contact list and GeoPoint instances with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<EmergencyContact> getEmergencyContactList() {
        return emergencyContactList;
    }

    public String getExecutiveName() {
        return executiveName;
    }

    public String getExecutivePhone() {
        return executivePhone;
    }

    public String getId() {
        return id;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getRange() {
        return range;
    }

    public String getUserInformationText() {
        return userInformationText;
    }

    public boolean isUserInformationApproved() {
        return userInformationApproved;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmergencyContactList(List<EmergencyContact> emergencyContactList) {
        this.emergencyContactList = emergencyContactList;
    }

    public void setExecutiveName(String executiveName) {
        this.executiveName = executiveName;
    }

    public void setExecutivePhone(String executivePhone) {
        this.executivePhone = executivePhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(GeoPoint location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setUserInformationApproved(boolean userInformationApproved) {
        this.userInformationApproved = userInformationApproved;
    }

    public void setUserInformationText(String userInformationText) {
        this.userInformationText = userInformationText;
    }

    //get customerId in a branch;
    public static String getCustomerId(Branch branch) {
        String customerId = branch.getCustomerId();
        if(TextHelper.isBlank(customerId) && branch.getCustomer() != null)
            customerId = branch.getCustomer().getId();

        return customerId;
    }

    @Override
    public int compareTo(Branch branch) {
        int ret  = this.name.toLowerCase().compareTo(branch.name.toLowerCase());
        // On a name tie where both Customer objects have ids, it returns that comparison at once.
        // For example, "c1" versus "C2" is negative, and the customerId strings are never
        // consulted.
        if(ret == 0
                && this.customer != null && this.customer.getId() != null
                && branch.customer != null && branch.customer.getId() != null) {
            return this.customer.getId().toLowerCase().compareTo(branch.customer.getId().toLowerCase());
        }

        // This tie-breaker is reached only if the customer-object step did not return. It reads
        // the raw customerId fields, not the fallback from getCustomerId, and leaves the result at
        // 0 if either field is null.
        if(ret == 0  && customerId!= null && branch.customerId != null) {
            ret = this.customerId.toLowerCase().compareTo(branch.customerId.toLowerCase());
        }

        return ret;

    }
}
