package com.bravofen.audit.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.api.AuditApi;
import app.network.AuthInterceptor;
import app.prefs.FeatureFlags;

import backend.BackendServer;
import storage.TokenKeyResolver;
import app.callbacks.CallbackDispatcher;

import com.bravofen.audit.config.ServerUrls;
import com.bravofen.audit.data.enums.LoginState;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.res.ApiConfig;
import com.bravofen.audit.data.res.ApiLogin;
import com.bravofen.audit.data.res.AttachmentStorage;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import io.jsonwebtoken.Jwts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import va.r_2;
import va.v_2;
import va.w_2;

/** The app's REST client (AuditApi, its auth interceptor and converter set-up) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private BackendServer backend;
    private AuditApi api;

    @Before
    public void startBackend() throws Exception {
        // nothing stored by an earlier test: FeatureFlags keeps the first test's preferences
        FeatureFlags.preferences.edit().clear().commit();
        FeatureFlags.encryptedPrefs.prefs.edit().clear().commit();
        backend = new BackendServer(getClass().getResourceAsStream("/backend-seed.json")).start();
        FeatureFlags.putString("AUTH_TOKEN", null);
        // the account-server client as the app's call sites build it (ApiClientFactory waits for
        // app.callbacks.CallbackDispatcher to compile)
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        ArrayList converters = new ArrayList<>();
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converters, r_2.c);
        w_2 retrofit = new w_2(client, HttpUrl.get(ServerUrls.url("https://account-server.example/")),
                converters, new ArrayList<>(), executor);
        api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private ApiLogin login(String user, String password) throws Exception {
        return api.loginDevice(user, password, 4, null, true, null).execute().body().getData();
    }

    @Test
    public void loginChecksPasswordAndGivesTokens() throws Exception {
        assertEquals(LoginState.InvalidLoginInformation, login("nobody@harbour.test", "wrong").getState());
        assertEquals(401, api.loginDevice("ada@harbour.test", "wrong", 4, null, true, null).execute().code());

        ApiLogin login = login("ada@harbour.test", "ada-pass-1");
        assertEquals(LoginState.LoginSuccessful, login.getState());
        assertTrue(login.getToken().startsWith("Bearer "));
        ApiConfig config = new Gson().fromJson(
                new String(Base64.decode(login.getTokenDevice(), Base64.DEFAULT)), ApiConfig.class);
        assertEquals("ada@harbour.test", config.getEmail());
        assertEquals("fb-ada-1", config.getPassword());

        // the access token is a JWT whose expiry the app's own token read (autoLogin) finds
        Date[] expiry = new Date[1];
        try {
            Jwts.parser().setSigningKeyResolver(new TokenKeyResolver(expiry)).parseClaimsJws(login.getToken().substring(7));
        } catch (IllegalArgumentException keyless) {
            // the resolver gives no key: the app wants the claims only
        }
        assertTrue(expiry[0].after(new Date()));
    }

    @Test
    public void tokenHeaderOpensTheApiAndItsLackIsAnError() throws Exception {
        Response<JsonElement> refused = api.query(GraphQLQuery.build("filterCustomers{id name}")).execute();
        assertEquals(401, refused.code());
        assertFalse(refused.isSuccessful());

        FeatureFlags.putString("AUTH_TOKEN", login("jon@harbour.test", "jon-pass-2").getToken());
        JsonObject answer = api.query(GraphQLQuery.build("filterCustomers{id name}")).execute().body().getAsJsonObject();
        assertEquals("Quay Logistics", answer.getAsJsonObject("data").getAsJsonArray("filterCustomers")
                .get(0).getAsJsonObject().get("name").getAsString());

        backend.tokenLifetime = 0;
        FeatureFlags.putString("AUTH_TOKEN", login("jon@harbour.test", "jon-pass-2").getToken());
        assertEquals(401, api.query(GraphQLQuery.build("filterCustomers{id name}")).execute().code());
    }

    @Test
    public void changedAuditIsReturnedByTheQuery() throws Exception {
        FeatureFlags.putString("AUTH_TOKEN", login("ada@harbour.test", "ada-pass-1").getToken());
        String id = "0b6f2c1e-0000-4000-8000-0000000000b1";
        AuditChangeStateDTO change = new AuditChangeStateDTO();
        change.setAuditId(id);
        change.setType(com.bravofen.audit.data.enums.AuditStateType.values()[1]);
        ApiResponse<Boolean> changed = api.changeAuditState(change, id).execute().body();
        assertTrue(changed.getData());

        JsonObject audit = api.query(GraphQLQuery.build("audit(id:\"" + id + "\"){id lastState}")).execute().body()
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("audit");
        assertEquals(change.getType().name(), audit.get("lastState").getAsString());
    }

    @Test
    public void uploadedFileIsServedFromItsLink() throws Exception {
        FeatureFlags.putString("AUTH_TOKEN", login("ada@harbour.test", "ada-pass-1").getToken());
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "gate.jpg",
                RequestBody.create(new byte[]{1, 2, 3, 4}, MediaType.parse("image/jpeg")));
        AttachmentStorage stored = api.uploadStorage(file, RequestBody.create(StorageType.values()[0].name(), text),
                RequestBody.create(UUID.randomUUID().toString(), text)).execute().body().getData();

        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(stored.getLink()).build())
                .execute().body().bytes();
        assertEquals(4, served.length);
        assertEquals(3, served[2]);
        assertNotNull(backend.find("storage", "id", stored.getId()));
    }
}
