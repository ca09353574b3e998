/*
 * Tests the app's REST client, built by ApiClientFactory, through device login and token-gated
 * GraphQL queries answered by the test backend from ScreenTestBase. Each test builds a fresh
 * client before it runs. Login yields a "Bearer " access token and a Base64 device token. Storing
 * the access token under AUTH_TOKEN in FeatureFlags is what lets later queries through. Setting
 * the backend's token lifetime to zero shows that an expired token is refused with 401.
 */
package com.bravofen.audit.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.api.AuditApi;
import app.firebase.ApiClientFactory;
import app.prefs.FeatureFlags;

import com.bravofen.audit.ScreenTestBase;
import com.bravofen.audit.data.enums.LoginState;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.ApiConfig;
import com.bravofen.audit.data.res.ApiLogin;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import io.jsonwebtoken.Jwts;

import storage.TokenKeyResolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The app's REST client (ApiClientFactory's AuditApi with its auth interceptor and converters) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest extends ScreenTestBase {
    /**
     * Built anew before each test, so no client state carries over between tests.
     */
    private AuditApi api;

    @Before
    public void appClient() {
        api = new ApiClientFactory().api;
    }

    /**
     * Only for logins whose response has a body: a 401 response has no body, so calling getData on
     * it would throw, which is why the wrong-password case calls the API directly.
     */
    private ApiLogin login(String user, String password) throws Exception {
        return api.loginDevice(user, password, 4, null, true, null).execute().body().getData();
    }

    @Test
    public void loginChecksPasswordAndGivesTokens() throws Exception {
        // An unknown account still gets a normal response, with its state set to invalid login
        // information.
        assertEquals(LoginState.InvalidLoginInformation, login("nobody@harbour.test", "wrong").getState());
        // A known account with a wrong password is refused at HTTP level instead, so the two
        // failures are told apart by status code, not by body.
        assertEquals(401, api.loginDevice("ada@harbour.test", "wrong", 4, null, true, null).execute().code());

        ApiLogin login = login("ada@harbour.test", "ada-pass-1");
        assertEquals(LoginState.LoginSuccessful, login.getState());
        // The prefix is seven characters long, which is why the JWT is later cut out with
        // substring(7).
        assertTrue(login.getToken().startsWith("Bearer "));
        // The device token is Base64 of a JSON object; decoded into ApiConfig it yields the
        // account email and a separate second credential.
        ApiConfig config = new Gson().fromJson(
                new String(Base64.decode(login.getTokenDevice(), Base64.DEFAULT)), ApiConfig.class);
        assertEquals("ada@harbour.test", config.getEmail());
        assertEquals("fb-ada-1", config.getPassword());

        // the access token is a JWT whose expiry the app's own token read (autoLogin) finds
        Date[] expiry = new Date[1];
        try {
            // The resolver is handed the one-slot array and fills it with the expiry it reads from
            // the claims. Parsing then fails for lack of a key, and that failure is swallowed
            // below.
            Jwts.parser().setSigningKeyResolver(new TokenKeyResolver(expiry)).parseClaimsJws(login.getToken().substring(7));
        } catch (IllegalArgumentException keyless) {
            // the resolver gives no key: the app wants the claims only
        }
        // Only the filled-in slot matters here; a null slot would make this line throw instead of
        // failing the assertion.
        assertTrue(expiry[0].after(new Date()));
    }

    @Test
    public void tokenHeaderOpensTheApiAndItsLackIsAnError() throws Exception {
        // No AUTH_TOKEN is stored yet, so the interceptor sends no usable header and the query is
        // refused.
        Response<JsonElement> refused = api.query(GraphQLQuery.build("filterCustomers{id name}")).execute();
        assertEquals(401, refused.code());
        assertFalse(refused.isSuccessful());

        // Storing the token in FeatureFlags is enough: the next request picks it up without
        // rebuilding the client.
        FeatureFlags.putString("AUTH_TOKEN", login("jon@harbour.test", "jon-pass-2").getToken());
        JsonObject answer = api.query(GraphQLQuery.build("filterCustomers{id name}")).execute().body().getAsJsonObject();
        assertEquals("Quay Logistics", answer.getAsJsonObject("data").getAsJsonArray("filterCustomers")
                .get(0).getAsJsonObject().get("name").getAsString());

        // With a zero lifetime, each token issued from now on has already expired, so logging in
        // again yields a token that is refused.
        backend.tokenLifetime = 0;
        FeatureFlags.putString("AUTH_TOKEN", login("jon@harbour.test", "jon-pass-2").getToken());
        // The fresh token replaces the valid one, so this 401 comes from expiry alone.
        assertEquals(401, api.query(GraphQLQuery.build("filterCustomers{id name}")).execute().code());
    }
}
