package com.calratec.server.oauth;

import Q2.a_2;
import Q2.b_2;

import V2.f_2;

import com.calratec.server.EndpointManager;

class CalraTecOAuthApi extends a_2 {

    /**
     * The holder creates INSTANCE on the first call to instance(), and class initialisation makes
     * it once-only across threads.
     */
    public static  class InstanceHolder {
        private static final CalraTecOAuthApi INSTANCE = new CalraTecOAuthApi();

        private InstanceHolder() {}
    }

    /**
     * The public constructor still allows instances besides the shared one.
     */
    public CalraTecOAuthApi() {}

    public static CalraTecOAuthApi instance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public W2.a_2 createService(f_2 config) {
        return new CalraTecOAuthServiceImpl(this, config);
    }

    /**
     * Endpoints are read from EndpointManager on every call, not cached.
     */
    @Override
    public String getAccessTokenEndpoint() {
        return EndpointManager.getAccessTokenEndpoint();
    }

    @Override
    public String getAuthorizationBaseUrl() {
        return EndpointManager.getAuthorizationBaseUrl();
    }

    @Override
    public b_2 getSignatureType() {
        return b_2.BEARER_AUTHORIZATION_REQUEST_HEADER_FIELD;
    }
}
