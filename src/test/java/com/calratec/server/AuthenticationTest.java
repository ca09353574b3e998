/*
 * Robolectric tests of login, token expiry and refresh against a test server. server.tokenSeconds
 * sets how long issued tokens last, and refreshCount counts the server's refreshes.
 */
package com.calratec.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.calratec.server.error.UnauthorizedException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.tasks.GetSelfTask;
import com.calratec.signing.model.UserModel;
import com.github.scribejava.core.model.OAuth2AccessTokenErrorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** OAuth: login stores a token the server accepts; an expired token is refused and ServerCall refreshes it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest extends SigningTestBase {

    @Test
    public void loginChecksThePasswordAndStoresAToken() throws Exception {
        // failure returns the exception the listener receives; a wrong password yields the OAuth
        // library's error response and leaves no login stored.
        Exception wrong = AuthenticationTest.<UserModel>failure(l -> Authentication.login("ayse", "guess", l, RuntimeEnvironment.getApplication()));
        assertTrue(wrong instanceof OAuth2AccessTokenErrorResponse);
        assertFalse(Authentication.isAlreadyLoggedIn());

        UserModel me = login("ayse", "s3cret");
        assertEquals("Demir", me.getLastName());
        assertTrue(Authentication.isAlreadyLoggedIn());
        assertTrue(Authentication.isAutoLoginEnabled());
    }

    @Test
    public void anExpiredTokenIsRefusedAndRefreshed() throws Exception {
        server.tokenSeconds = 1;
        login("ayse", "s3cret");
        String expired = token();
        // Sleeps past the one-second lifetime, so the saved token has expired.
        Thread.sleep(1100);

        // GetSelfTask run directly with the expired token is refused. ServerCall.getSelf then
        // succeeds with exactly one refresh and a new token.
        Exception refused = AuthenticationTest.<UserModel>failure(l -> new GetSelfTask(l).run(expired));
        assertTrue(refused instanceof UnauthorizedException);
        int refreshes = server.refreshCount;
        UserModel me = await(ServerCall::getSelf);
        assertEquals("ayse", me.getUsername());
        assertEquals(refreshes + 1, server.refreshCount);
        assertNotEquals(expired, token());
    }

    @Test
    public void autoLoginAfterTheTokenExpiredSignsInWithTheStoredPassword() throws Exception {
        // a token of one second counts as expired at once (the library keeps 30 s in hand)
        server.tokenSeconds = 1;
        login("ayse", "s3cret");
        assertFalse(Authentication.isAlreadyLoggedIn());
        // tryAutoLogin signs in again even though isAlreadyLoggedIn already reports no valid
        // token.
        UserModel me = await(Authentication::tryAutoLogin);
        assertEquals("ayse", me.getUsername());
    }
}
