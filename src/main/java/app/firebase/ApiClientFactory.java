/*
 * Builds one AuditApi instance when constructed. It sets up an OkHttp client with an auth
 * interceptor and 60-second timeouts, then assembles an ApiClient from a checked base URL,
 * converter and call-adapter factory lists, and an executor. It then checks that AuditApi and
 * every interface it extends are non-generic interfaces. The result is a dynamic proxy whose calls
 * go to a ServiceInvocationHandler wrapping that ApiClient. Any failed check throws
 * IllegalArgumentException from the constructor, so no instance escapes half-built.
 */
package app.firebase;

import app.callbacks.CallbackDispatcher;

import app.api.AuditApi;

import com.google.gson.Gson;

import app.network.AuthInterceptor;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.ApiClient;
import va.CallAdapter;
import rest.CallAdapterFactory;
import va.DefaultCallAdapterFactory;
import va.OptionalConverterFactory;
import va.Platform;
import va.ServiceInvocationHandler;
import com.bravofen.audit.config.ServerUrls;

public final class ApiClientFactory {
    /**
     * Set once at the end of the constructor; every method call on it is dispatched by the proxy's
     * invocation handler.
     */
    public final AuditApi api;

    public ApiClientFactory() {
        // OkHttp client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new AuthInterceptor());
        // Each timeout is separate, so a slow request may spend up to 60 seconds connecting and
        // then another 60 on each read or write.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = new OkHttpClient(builder);

        Platform platform = Platform.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        // HttpUrl.get throws IllegalArgumentException if the string from ServerUrls.url is not a
        // valid http or https URL.
        HttpUrl httpUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, httpUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", httpUrl));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
        CallAdapterFactory callAdapterFactory = new CallAdapterFactory(executor);
        // No caller-supplied adapters exist, so this list ends up with either the two listed
        // factories in that order or only the executor-backed one.
        allCallAdapterFactories.addAll(platform.a ? Arrays.asList(new CallAdapter.Factory[]{DefaultCallAdapterFactory.a, callAdapterFactory}) : Collections.singletonList(callAdapterFactory));
        ArrayList allConverterFactories = new ArrayList(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platform.a ? 1 : 0));
        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
        // The unmodifiable wrappers keep ApiClient from changing the factory lists through the
        // references it receives.
        ApiClient apiClient = new ApiClient(client, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), executor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over AuditApi and all of its superinterfaces, so a generic base
        // interface is rejected too, not just AuditApi itself.
        ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!interfaces.isEmpty()) {
            Class<?> candidate = (Class) interfaces.removeFirst();
            // For example, if AuditApi extended Base<T>, the message would name Base and then add
            // that it is an interface of AuditApi.
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }
        this.api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new ServiceInvocationHandler(apiClient));
    }
}
