package com.calratec.server.oauth;

import L5.c_2;

import V2.f_2;
import V2.k_2;

import W2.a_2;

public class OAuthUtil {

    /**
     * Passes null as the third config value, where the UserInfo overload passes the scope, so no
     * scope is added to the token request.
     */
    public a_2 getService(String ApiKey) {
        k_2 parameterLocation = k_2.Header;

        String oauthId = ApiKey;
        c_2.a(oauthId, "Invalid Api key");

        String oauthSecret = "secret";
        c_2.a(oauthSecret, "Invalid Api secret");

        return startService( new f_2(oauthId, oauthSecret, null), parameterLocation);
    }

    /**
     * Client id, secret and scope are each passed to c_2.a with their own message before the
     * service is built.
     */
    public a_2 getService(UserInfo userInfo) {
        k_2 parameterLocation = k_2.Header;

        String oauthId = userInfo.getClient_id();
        c_2.a(oauthId, "Invalid Api key");

        String oauthSecret = userInfo.getClient_secret();
        c_2.a(oauthSecret, "Invalid Api secret");

        String oauthScope = userInfo.getScope();
        c_2.a(oauthScope, "Invalid OAuth scope");

        return startService( new f_2(oauthId, oauthSecret, oauthScope), parameterLocation);
    }

    /**
     * Every service is created from the one shared CalraTecOAuthApi instance.
     */
    private a_2 startService( f_2 oAuthConfig, k_2 parameterLocation) {
        CalraTecOAuthApi api = CalraTecOAuthApi.instance();

        c_2.a(oAuthConfig.a, "You must provide an api key");

        a_2 service = (a_2) api.createService(oAuthConfig);
        return service;
    }
}
