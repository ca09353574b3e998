package com.calratec.server.oauth;

import com.github.scribejava.core.utils.Preconditions;

import com.github.scribejava.core.builder.api.OAuth1SignatureType;
import com.github.scribejava.core.model.OAuthConfig;

import com.github.scribejava.core.oauth.OAuth20Service;

public class OAuthUtil {

    /**
     * Passes null as the config scope, where the UserInfo overload passes the user's scope, so no
     * scope is added to the token request.
     */
    public OAuth20Service getService(String ApiKey) {
        OAuth1SignatureType parameterLocation = OAuth1SignatureType.Header;

        String oauthId = ApiKey;
        Preconditions.checkEmptyString(oauthId, "Invalid Api key");

        String oauthSecret = "secret";
        Preconditions.checkEmptyString(oauthSecret, "Invalid Api secret");

        return startService( new OAuthConfig(oauthId, oauthSecret, null, null, null, null, null, null, null, null), parameterLocation);
    }

    /**
     * Client id, secret and scope are each passed to Preconditions.checkEmptyString with their own message before the
     * service is built.
     */
    public OAuth20Service getService(UserInfo userInfo) {
        OAuth1SignatureType parameterLocation = OAuth1SignatureType.Header;

        String oauthId = userInfo.getClient_id();
        Preconditions.checkEmptyString(oauthId, "Invalid Api key");

        String oauthSecret = userInfo.getClient_secret();
        Preconditions.checkEmptyString(oauthSecret, "Invalid Api secret");

        String oauthScope = userInfo.getScope();
        Preconditions.checkEmptyString(oauthScope, "Invalid OAuth scope");

        return startService( new OAuthConfig(oauthId, oauthSecret, null, oauthScope, null, null, null, null, null, null), parameterLocation);
    }

    /**
     * Every service is created from the one shared CalraTecOAuthApi instance.
     */
    private OAuth20Service startService( OAuthConfig oAuthConfig, OAuth1SignatureType parameterLocation) {
        CalraTecOAuthApi api = CalraTecOAuthApi.instance();

        Preconditions.checkEmptyString(oAuthConfig.getApiKey(), "You must provide an api key");

        OAuth20Service service = (OAuth20Service) api.createService(oAuthConfig);
        return service;
    }
}
