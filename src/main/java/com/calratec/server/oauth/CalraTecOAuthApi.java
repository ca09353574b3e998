/*
 * Describes the server's OAuth 2.0 API to scribejava. The token and authorization URLs are
 * EndpointManager paths resolved through ServerUrls.url, and createService returns the custom
 * CalraTecOAuthServiceImpl. A shared instance is held by a nested holder class.
 */
package com.calratec.server.oauth;

import com.github.scribejava.core.builder.api.DefaultApi20;
import com.github.scribejava.core.builder.api.OAuth2SignatureType;

import com.github.scribejava.core.model.OAuthConfig;
import com.github.scribejava.core.oauth.OAuth20Service;

import com.bravofen.audit.config.ServerUrls;
import com.calratec.server.EndpointManager;

class CalraTecOAuthApi extends DefaultApi20 {

    public static  class InstanceHolder {
        /**
         * Built the first time InstanceHolder is used, which is the first instance() call; JVM
         * class initialization runs this once.
         */
        private static final CalraTecOAuthApi INSTANCE = new CalraTecOAuthApi();

        private InstanceHolder() {}
    }

    public CalraTecOAuthApi() {}

    public static CalraTecOAuthApi instance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public OAuth20Service createService(OAuthConfig config) {
        return new CalraTecOAuthServiceImpl(this, config);
    }

    /**
     * Resolved on each call rather than cached.
     */
    @Override
    public String getAccessTokenEndpoint() {
        return ServerUrls.url(EndpointManager.getAccessTokenEndpoint());
    }

    @Override
    public String getAuthorizationBaseUrl() {
        return ServerUrls.url(EndpointManager.getAuthorizationBaseUrl());
    }

    @Override
    public OAuth2SignatureType getSignatureType() {
        // The token is sent as a bearer token in the Authorization request header.
        return OAuth2SignatureType.BEARER_AUTHORIZATION_REQUEST_HEADER_FIELD;
    }
}
