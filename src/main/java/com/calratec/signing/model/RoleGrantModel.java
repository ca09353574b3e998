/*
 * Pairs a role with a grant type and a service name. All three are passed to the single
 * constructor and held in package-private fields that classes in the same package can reach
 * directly.
 */
package com.calratec.signing.model;

public class RoleGrantModel {

    String role;
    String grantType;
    String serviceName;

    public RoleGrantModel(String role, String grantType, String serviceName) {
        this.role = role;
        this.grantType = grantType;
        this.serviceName = serviceName;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRole() {
        return role;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
