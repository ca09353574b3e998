/*
 * Plain mutable bean: each of the three fields has a getter and setter that check nothing, so a
 * field never set stays null.
 */
package com.calratec.server.oauth;

/**
 * The client credentials and scope sent for an access token.
 */
public class UserInfo {
    private String client_id;
    private String client_secret;
    /**
     * Scope is kept as one string; nothing here splits or validates it.
     */
    private String scope;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
