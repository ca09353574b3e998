/*
 * Holds an employee's profile, role, branches, PTT channels and enable flag behind plain
 * accessors. The setters store the lists they are given, and the getters return those same lists.
 * clone gives a copy whose branch list can be changed on its own, while compareTo sorts employees
 * by name.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.res.ptt.PttChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Employee implements Serializable, Comparable<Employee>, Cloneable {
    private String id;
    private String firstName;
    private String lastName;
    private String image;
    private String email;
    private String phone;
    private Role role;
    private List<Branch> branches;
    private List<PttChannel> channels;
    /**
     * Boxed, so it can be null as well as true or false; unboxing getEnable() into a boolean
     * throws NullPointerException when it is null.
     */
    private Boolean enable;

    public String getId() {
        return this.id;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getImage() {
        return this.image;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhone() {
        return this.phone;
    }

    public Role getRole() {
        return this.role;
    }

    public List<Branch> getBranches() {
        return this.branches;
    }

    public List<PttChannel> getChannels() {
        return this.channels;
    }

    public Boolean getEnable() {
        return this.enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setChannels(List<PttChannel> channels) {
        this.channels = channels;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    /**
     * Copies the branch list too, so a caller can narrow the copy's branches without touching
     * this employee's.
     */
    @Override
    public Employee clone() {
        try {
            // Object.clone copies every field as is, so the role, the channel list and each Branch
            // stay shared with the original.
            Employee copy = (Employee) super.clone();
            // A null branch list stays null in the copy.
            if (branches != null) {
                // Only the list is new; it holds the same Branch objects, so editing a Branch
                // itself shows in both employees.
                copy.branches = new ArrayList<>(branches);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // Employee implements Cloneable, so super.clone cannot throw here, and this line is
            // never reached.
            throw new AssertionError(e);
        }
    }

    /**
     * Orders by first name, then last name, ignoring case; a missing name sorts as empty.
     */
    @Override
    public int compareTo(Employee other) {
        // For example, "anna" and "Anna" compare as 0, so the last names decide: "Zed" against
        // "adams" is positive, which puts Adams first.
        int ret = String.CASE_INSENSITIVE_ORDER.compare(nonNull(firstName), nonNull(other.firstName));
        // Two employees whose first and last names match apart from case compare as 0, so a sorted
        // set that uses this order keeps only one of them.
        return ret != 0 ? ret : String.CASE_INSENSITIVE_ORDER.compare(nonNull(lastName), nonNull(other.lastName));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
