/*
 * Looks up the branches near the device's location for one employee and reports the outcome to an
 * EmployeeLoadCallback. When a location arrives, onLocationReceived builds an OkHttp client with
 * an auth interceptor and assembles an ApiClient from its converter and call-adapter factories. It
 * then checks that AuditApi is a non-generic interface, creates a dynamic proxy for it and
 * enqueues the getBranches call. A second instance carrying the same employee, view and activity
 * receives the result in onResponse or onFailure. That instance may replace the employee's
 * branches and then calls onSuccess or onError on the view.
 */
package app.audit.ui;

import android.location.Location;

import app.api.AuditApi;

import app.loading.EmployeeLoadCallback;
import app.location.LocationListener;

import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.bravofen.audit.config.ServerUrls;

import com.google.gson.Gson;

import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;

import retrofit2.Callback;
import va.ApiClient;
import retrofit2.Call;
import va.CallAdapter;
import va.DefaultCallAdapterFactory;
import http.Java8CallAdapterFactory;
import http.Java8ConverterFactory;
import va.Platform;
import va.ServiceInvocationHandler;

import app.logging.AppLogger;

import app.network.AuthInterceptor;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.Util;

import app.common.ListUtils;

/**
 * Serves both as the location listener that starts the branch request and as the callback that
 * handles its result. onLocationReceived passes a new instance with the same employee, view and activity
 * as the callback.
 */
public final class LocationBranchCallback implements LocationListener, Callback {

    /**
     * The activity supplies the error strings and the log tag, and view receives every outcome.
     */
    public final BaseActivity activity;
    public final EmployeeLoadCallback view;
    /**
     * Its id goes into the request, its branches are replaced on a non-empty reply, and this same
     * object is handed to onSuccess.
     */
    public final Employee employee;


    public LocationBranchCallback(BaseActivity activity, Employee employee, EmployeeLoadCallback view) {
        this.activity = activity;
        this.employee = employee;
        this.view = view;
    }

    /**
     * Stores the same three references as the other constructor and differs only in parameter
     * order; onLocationReceived uses this one for the result callback.
     */
    public LocationBranchCallback(Employee employee, EmployeeLoadCallback view, BaseActivity activity) {
        this.employee = employee;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onLocationReceived(Location location) {
        // HTTP client with the auth interceptor and fixed timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        builder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // The 60-second limit applies separately to connecting, reading and writing.
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(builder);

        // REST client assembled by hand from its converter and call adapter factories
        Platform platform = Platform.current;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl url = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // If this check fails, an IllegalArgumentException with the base URL appended is thrown
        // before any request is made.
        if (!CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", url));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
        // java8 is held as 0 or 1 so it can be tested as a flag and also passed as a number to
        // sizePlusOffsets.
        int java8 = platform.hasJava8Types ? 1 : 0;
        // The adapter order is the caller-supplied factories first (here the copied list is
        // empty), then the Java 8 factory when the platform has Java 8 types, and the default
        // factory last.
        adapterFactories.addAll(java8 != 0
                ? Arrays.asList(new CallAdapter.Factory[]{Java8CallAdapterFactory.INSTANCE, defaultFactory})
                : Collections.singletonList(defaultFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        // The Java 8 converter factory goes after whatever addInterceptors added, and only on
        // platforms with Java 8 types.
        converters.addAll(java8 != 0 ? Collections.singletonList(Java8ConverterFactory.INSTANCE) : Collections.emptyList());
        // Both lists are passed as unmodifiable wrappers, so the factory order can't be changed
        // through the ApiClient.
        ApiClient apiClient = new ApiClient(client, url, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor);

        // The service must be a non-generic interface, as must all of its super-interfaces
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // This is a breadth-first walk over AuditApi and its super-interfaces, in which each
        // removed class appends its own interfaces to the queue. The first generic interface found
        // ends the walk with a message naming it and, if it isn't AuditApi itself, AuditApi too.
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
        // Every call on the proxy goes to a ServiceInvocationHandler that holds the ApiClient
        // built above.
        AuditApi service = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new ServiceInvocationHandler(apiClient));

        Call call = service.getBranches(employee.getId(),
                location.getLatitude(), location.getLongitude(), 4);

        // enqueue returns at once; the result arrives later on the new instance's onResponse or
        // onFailure, not on this listener.
        call.enqueue(new LocationBranchCallback(employee, view, activity));
    }

    @Override
    public void onMockLocation() {
        // A mocked location never reaches the request, and the view only gets a resource string as
        // the error.
        String message = activity.getString(2131821711);
        view.onError(message);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The activity's simple class name is the log tag, and the view gets the raw exception
        // message, which can be null.
        AppLogger.error(activity.getClass().getSimpleName(), t.getMessage(), t);
        view.onError(t.getMessage());
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        Response response2 = response.raw();
        try {
            // Only status 200 counts as success. Any other code, including other 2xx codes, goes
            // to the error branch with the number appended, for example 404 ends the message with
            // ": 404".
            if (response2.code() == 200) {
                Object responseBody = response.body();

                // A 200 reply with no body is reported as an error, not as a success.
                if (responseBody == null) {
                    view.onError(activity.getString(2131821501));
                    return;
                }

                // These casts assume the body is an ApiResponse whose data is a List; a
                // ClassCastException ends up in the catch block below.
                ApiResponse apiResponse = (ApiResponse) responseBody;
                List branches = (List) apiResponse.getData();

                // Branches are overwritten only when isNotEmpty holds; otherwise the employee
                // keeps the branches it already had, and onSuccess is called either way.
                if (ListUtils.isNotEmpty(branches)) {
                    employee.setBranches(branches);
                    view.onSuccess(employee);
                } else {
                    view.onSuccess(employee);
                }
            } else {
                String error = activity.getString(2131820694) + "\n\n" + activity.getString(2131821507) + ": " + response2.code();
                view.onError(error);
            }
        } catch (Exception e) {
            // Any exception raised while reading the reply is reported with its message appended
            // after " : ".
            view.onError(activity.getString(2131821515) + " : " + e.getMessage());
        }
    }
}
