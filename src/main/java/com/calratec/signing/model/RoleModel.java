/*
 * Describes a role record by its id, org_id, is_active flag, creation time, and createdBy and
 * updatedBy strings. All six are passed to one constructor and can be changed through setters.
 */
package com.calratec.signing.model;

import java.util.Date;

public class RoleModel {

    private String id;
    private String org_id;
    /**
     * A Boolean wrapper, so it can be null as well as true or false.
     */
    private Boolean is_active;
    private Date createdAt;
    private String createdBy;
    private String updatedBy;

    public RoleModel(String id, String org_id, Boolean is_active, Date createdAt, String createdBy, String updatedBy) {
        this.id = id;
        this.org_id = org_id;
        this.is_active = is_active;
        this.createdAt = createdAt;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getId() {
        return id;
    }

    /**
     * The accessor names keep the underscores, so JavaBeans-based tools see the properties as
     * is_active and org_id.
     */
    public Boolean getIs_active() {
        return is_active;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_active(Boolean is_active) {
        this.is_active = is_active;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
