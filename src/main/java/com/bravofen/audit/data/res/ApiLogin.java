/*
 * Serializable login result holding the user's names and organization, a pendingConsent string,
 * refresh and token strings, a device token string, and two enum values, LoginState and
 * AccountType. The name, organization and refresh fields parallel those on ApiAuthBodyUser and
 * ApiAuthBodyUserInfo, but no code here copies between them. Each accessor stores or returns its
 * value unchanged and does no checking.
 */
package com.bravofen.audit.data.res;

import com.bravofen.audit.data.enums.AccountType;
import com.bravofen.audit.data.enums.LoginState;

import java.io.Serializable;

public class ApiLogin implements Serializable {
    private String firstName;
    private String lastName;
    private String organizationName;
    private String pendingConsent;
    private String refresh;
    /**
     * Both enum fields are null until set, so a switch on getState() or getType() throws
     * NullPointerException for an unset instance.
     */
    private LoginState state;
    /**
     * The token and tokenDevice values are separate strings, and nothing here links them to each
     * other or to the refresh value.
     */
    private String token;
    private String tokenDevice;
    private AccountType type;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPendingConsent() {
        return pendingConsent;
    }

    public String getRefresh() {
        return refresh;
    }

    public LoginState getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getTokenDevice() {
        return tokenDevice;
    }

    public AccountType getType() {
        return type;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPendingConsent(String pendingConsent) {
        this.pendingConsent = pendingConsent;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setState(LoginState state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenDevice(String tokenDevice) {
        this.tokenDevice = tokenDevice;
    }

    public void setType(AccountType type) {
        this.type = type;
    }
}
