/*
 * Replaces scribejava's access-token request. The client id, secret, code, redirect URI, optional
 * scope and grant type are all added as request parameters, using the API's access-token verb and
 * endpoint.
 */
package com.calratec.server.oauth;

import com.github.scribejava.core.builder.api.DefaultApi20;
import com.github.scribejava.core.model.OAuthConfig;
import com.github.scribejava.core.model.OAuthRequest;

import com.github.scribejava.core.oauth.OAuth20Service;

import com.calratec.server.EndpointManager;

class CalraTecOAuthServiceImpl extends OAuth20Service {

    /**
     * Kept so that the request builder can read the verb and endpoint from the API.
     */
    DefaultApi20 api;

    public CalraTecOAuthServiceImpl(DefaultApi20 api, OAuthConfig config) {
        super(api, config);
        this.api = api;
    }

    @Override
    public OAuthRequest createAccessTokenRequest(String code) {
        OAuthRequest request = new OAuthRequest(api.getAccessTokenVerb(), api.getAccessTokenEndpoint());
        OAuthConfig config = getConfig();
        request.addParameter("client_id", config.getApiKey());
        request.addParameter("client_secret", config.getApiSecret());
        request.addParameter("code", code);
        request.addParameter("redirect_uri", "oob");
        String scope = config.getScope();
        // Scope is optional: the ApiKey overload of OAuthUtil builds its config with a null scope,
        // so no scope parameter is sent.
        if(scope != null) {
            request.addParameter("scope", scope);
        }

        // grant_type always comes from EndpointManager, whatever code is passed in.
        request.addParameter("grant_type", EndpointManager.getClientCredentials());

        return request;
    }
}
