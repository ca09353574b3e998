/*
 * Shows a pending GDPR consent document and sends back the user's approve or reject decision.
 * setupWindow stores the consent value from the intent, and both setupData and submitConsent pass
 * it to an account server client that each of them builds in the same way, step for step.
 * setupData fetches the consent and shows either the document at its link, whose download result
 * goes to MultiCallback, or its plain text. submitConsent posts the decision and, on a 201, sets
 * the activity result and finishes. The checkbox and two buttons are wired to handlers that
 * receive this activity and an index.
 */
package com.bravofen.audit.activity.gdpr;

import android.view.View;

import app.api.AuditApi;

import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.login.GdprConsentTextApprovedDTO;
import com.bravofen.audit.data.res.login.GdprAcceptedPendingConsent;
import com.bravofen.audit.databinding.ActivityGdprAcceptedBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.bravofen.audit.config.ServerUrls;

import app.gdpr.handlers.CheckChangeListener;
import app.gdpr.handlers.ConsentClickListener;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.network.AuthInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

import com.google.gson.Gson;

import app.prefs.FeatureFlags;

import app.audit.signin.MultiCallback;

import app.util.DialogHelper;
import app.util.TextHelper;

import retrofit2.Callback;
import va.i_2;
import va.o_2;
import va.r_2;
import retrofit2.Response;
import va.v_2;
import va.w_2;
import retrofit2.Call;

public class GdprAcceptedActivity extends BaseActivity<ActivityGdprAcceptedBinding> {

    /**
     * Null when the intent has no such extra; it is passed unchanged as the first argument of both
     * API calls.
     */
    public String pendingConsent;

    public static final int DEFAULT_VALUE = 0;

    public GdprAcceptedActivity() {
        super(false);
    }

    @Override
    public final void setupWindow() {
        // The key is a fixed literal, not built from the class name, so senders must spell it
        // exactly.
        this.pendingConsent = getIntent().getStringExtra("GdprAcceptedActivity_EXTRA_GDPR_PENDING_CONSENT");
    }

    @Override
    public final void setupData() {
        // The text branch and the failure paths below hide this overlay. After a link response it
        // stays visible.
        binding.flProgress.setVisibility(View.VISIBLE);

        // Builds the account server API client by hand.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Every request on this client passes through AuthInterceptor; the document download later
        // in this method uses a separate client without it.
        AuthInterceptor interceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 60 seconds.
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        final OkHttpClient okClient = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL, so a bad value from ServerUrls.url fails here before any request.
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(callbackExecutor);
        // When extraFactories is 1, f_2.a is placed before the default adapter factory and o_2.a
        // after the given converters; when it is 0, neither is added.
        int extraFactories = platform.a ? 1 : 0;
        adapterFactories.addAll(extraFactories != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extraFactories));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(extraFactories != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(okClient, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories),
                callbackExecutor);
        // Proxy.newProxyInstance below only accepts interfaces, so a class here is rejected up
        // front.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Each interface taken from the queue has its own super-interfaces appended, so the whole
        // AuditApi hierarchy is checked. The first interface with type parameters stops the build,
        // and the message also names AuditApi when that interface is one of its super-interfaces.
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every method called on auditClient is dispatched to the v_2 handler built around
        // retrofit.
        AuditApi auditClient = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));

        auditClient.getPendingConsent(pendingConsent).enqueue(new Callback<ApiResponse<GdprAcceptedPendingConsent>>() {
            @Override
            public final void onFailure(Call<ApiResponse<GdprAcceptedPendingConsent>> call, Throwable e) {
                binding.flProgress.setVisibility(View.GONE);
                // Hides the overlay first, then shows the exception message inside the
                // api_failure_error_message string.
                DialogHelper.showWarningMessage(GdprAcceptedActivity.this, getString(R.string.api_failure_error_message, e.getMessage()));
            }

            @Override
            public final void onResponse(Call<ApiResponse<GdprAcceptedPendingConsent>> call, Response<ApiResponse<GdprAcceptedPendingConsent>> response2) {
                int responseCode = response2.raw().code();
                // Needs a body, a true response2.raw().isSuccessful(), and exactly 200. A 201, 204 or a 200 with
                // no body falls through to the status warning.
                if (response2.body() != null && response2.raw().isSuccessful() && responseCode == 200) {
                    final ApiResponse<GdprAcceptedPendingConsent> consent = response2.body();
                    // Assumes the body carries data. The link is tested before the text, so when
                    // both are non-blank the link wins and the text is never shown.
                    final String uriLink = consent.getData().getLink();
                    final String text = consent.getData().getText();
                    if (TextHelper.isNotBlank(uriLink)) {
                        binding.tvGpdr.setVisibility(View.GONE);
                        binding.pdfViewer.setVisibility(View.VISIBLE);

                        String link = uriLink;
                        // The download result goes to this callback, built with this activity and
                        // 21; nothing in this method hides the progress overlay on that path.
                        final MultiCallback callback = new MultiCallback((Object) GdprAcceptedActivity.this, 21);
                        Request.Builder requestBuilder = new Request.Builder();
                        if (link == null) {
                            throw new NullPointerException("url == null");
                        }
                        // Web socket schemes are requested over plain HTTP(S).
                        if (link.regionMatches(true, 0, "ws:", 0, 3)) {
                            link = "http:" + link.substring(3);
                        } else if (link.regionMatches(true, 0, "wss:", 0, 4)) {
                            link = "https:" + link.substring(4);
                        }
                        // Any other non-http scheme, such as ftp, makes HttpUrl.get throw
                        // IllegalArgumentException inside this callback.
                        requestBuilder.url(HttpUrl.get(link));
                        Request request = requestBuilder.build();
                        // A plain default client with no AuthInterceptor, using OkHttp's default
                        // timeouts instead of the 60-second ones.
                        OkHttpClient.Builder downloadClientBuilder = new OkHttpClient.Builder();
                        new OkHttpClient(downloadClientBuilder).newCall(request).enqueue(callback);
                    } else if (TextHelper.isNotBlank(text)) {
                        binding.flProgress.setVisibility(View.GONE);
                        binding.pdfViewer.setVisibility(View.GONE);

                        binding.tvGpdr.setVisibility(View.VISIBLE);
                        binding.tvGpdr.setText(consent.getData().getText());
                    }
                } else {
                    binding.flProgress.setVisibility(View.GONE);
                    // Shows the raw HTTP status, for example 404 or 500, inside the
                    // api_failure_http_status_code_message string after hiding the overlay.
                    DialogHelper.showWarningMessage(GdprAcceptedActivity.this, getString(R.string.api_failure_http_status_code_message, responseCode));
                }

            }
        });
    }

    @Override
    public final void setupListeners() {
        // Each handler is given this activity and an index: 0 for the checkbox and the reject
        // button, 1 for approve.
        binding.cbAccepted.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        binding.btnReject.setOnClickListener(new ConsentClickListener(this, 0));
        binding.btnApprove.setOnClickListener(new ConsentClickListener(this, 1));
    }

    /**
     * Posts the decision for pendingConsent. The client is rebuilt on every call exactly as in
     * setupData, so a change to that setup must be made in both places, and each call sends its
     * own request.
     */
    public final void submitConsent(final boolean approved) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        final OkHttpClient okClient = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(callbackExecutor);
        int extraFactories = platform.a ? 1 : 0;
        adapterFactories.addAll(extraFactories != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extraFactories));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(extraFactories != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(okClient, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories),
                callbackExecutor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        AuditApi auditClient = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));

        // The decision travels as the GdprConsentTextApprovedDTO body, with pendingConsent as the
        // first argument.
        auditClient.approveConsentText(pendingConsent, new GdprConsentTextApprovedDTO(approved)).enqueue(new Callback<ApiResponse<GdprConsentTextApprovedDTO>>() {
            @Override
            public final void onFailure(Call<ApiResponse<GdprConsentTextApprovedDTO>> call, Throwable e) {
                // Only a dialog is shown: the activity stays open, no result is set, and the user
                // can try again.
                DialogHelper.showWarningMessage(GdprAcceptedActivity.this, e.getMessage());
            }

            @Override
            public final void onResponse(Call<ApiResponse<GdprConsentTextApprovedDTO>> call, Response<ApiResponse<GdprConsentTextApprovedDTO>> response2) {
                final int responseCode = response2.raw().code();
                // Only 201 counts as success; a 200 reply, for example, lands in the warning
                // branch and keeps the screen open.
                if (responseCode == 201) {
                    if (approved) {
                        // The PENDING_CONSENT flag is cleared only on approval; after a rejection
                        // it stays set while the caller receives RESULT_CANCELED.
                        FeatureFlags.remove("PENDING_CONSENT");
                        GdprAcceptedActivity.this.setResult(RESULT_OK);
                    } else {
                        GdprAcceptedActivity.this.setResult(RESULT_CANCELED);
                    }
                    // Finishing in both branches delivers the result just set to the caller.
                    GdprAcceptedActivity.this.finish();
                } else {
                    DialogHelper.showWarningMessage(GdprAcceptedActivity.this, getString(R.string.api_failure_http_status_code_message, responseCode));
                }
            }
        });
    }
}
