package com.calratec.server.oauth;

import V2.f_2;
import V2.g_2;

import W2.a_2;

import com.calratec.server.EndpointManager;

class CalraTecOAuthServiceImpl extends a_2 {

    Q2.a_2 api;

    public CalraTecOAuthServiceImpl(Q2.a_2 api, f_2 config) {
        super(api, config);
        this.api = api;
    }

    /**
     * Client id and secret go in as request parameters together with the code. Scope is added only
     * when it is non-null.
     */
    @Override
    public g_2 createAccessTokenRequest(String code) {
        g_2 request = new g_2(api.getAccessTokenVerb(), api.getAccessTokenEndpoint());
        f_2 config = getConfig();
        request.b("client_id", config.a);
        request.b("client_secret", config.b);
        request.b("code", code);
        request.b("redirect_uri", "oob");
        String scope = config.c;
        if(scope != null) {
            request.b("scope", scope);
        }

        // grant_type comes from EndpointManager rather than a fixed string.
        request.b("grant_type", EndpointManager.getClientCredentials());

        return request;
    }
}
