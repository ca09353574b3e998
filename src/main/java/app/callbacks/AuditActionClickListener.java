/*
 * Handles four click actions chosen by the actionId fixed at construction: 0 shows the incident
 * list filter, 1 acts on the state of the current audit, and 2 or any other value shows the
 * activities tab state filter. Each handler first asks AppUtils.isClickAllowed and does nothing
 * when it refuses. The handlers reach their fragments only through static fields, so those fields
 * must be set before a click arrives. In the signature states, action 1 builds an HTTP client and
 * an AuditApi proxy on every click and enqueues a query whose reply goes to
 * AuditSignatureCallback.
 */
package app.callbacks;

import app.api.AuditApi;
import app.audit.callbacks.AuditSignatureCallback;
import app.audit.callbacks.LocationUpdateListener;
import app.audit.callbacks.TaskDetailFragment;
import app.incident.IncidentListFragment;
import app.network.AuthInterceptor;
import app.audit.tabs.ActivitiesTabFragment;
import app.util.AppUtils;
import app.util.DialogHelper;

import android.view.View;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.config.ServerUrls;

import va.r_2;
import va.v_2;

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
import com.google.gson.Gson;

public final class AuditActionClickListener implements View.OnClickListener {
    /**
     * Values other than 0, 1 and 2 all take the default branch in onClick.
     */
    public final int actionId;

    public AuditActionClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                onClickLiveFilter(view);
                break;
            case 1:
                onPlayStatus(view);
                break;
            case 2:
                onClickComplete(view);
                break;
            default:
                onClickInComplete(view);
                break;
        }
    }

    private static void onClickLiveFilter(View view) {
        if (AppUtils.isClickAllowed()) {
            // The fragment is reached through the static refreshListener, and its filter dialog is
            // shown under the fragment's child fragment manager with tag g.
            IncidentListFragment presenter = IncidentListFragment.refreshListener.fragment;
            presenter.filter.show(presenter.getChildFragmentManager(), "g");
        }
    }

    /**
     * Three outcomes by audit state. PreparingSignature while firstLoad is set (the cloud copy,
     * whose signature is still being prepared) only shows a warning. Any state other than
     * Signature or PreparingSignature moves on through showStateMenu. Signature, or
     * PreparingSignature with firstLoad clear, loads the signature fields from the server.
     */
    private static void onPlayStatus(View view) {
        // A refused click returns before any audit state is read.
        if (!AppUtils.isClickAllowed()) return;

        // auditData is static, so every branch works on whichever audit was last stored in
        // TaskDetailFragment, not on one tied to this view.
        LocationUpdateListener task = TaskDetailFragment.locationListener;
        TaskDetailFragment fragment = task.owner;
        if (TaskDetailFragment.firstLoad
                && TaskDetailFragment.auditData.getLastState() == AuditStateType.PreparingSignature) {
            DialogHelper.showWarningDialog(fragment.activity, 2131821691);
        } else if (TaskDetailFragment.auditData.getLastState() != AuditStateType.Signature
                && TaskDetailFragment.auditData.getLastState() != AuditStateType.PreparingSignature) {
            fragment.showStateMenu();
        } else {
            ((MenuActivity) fragment.activity).showDefaultLoading();

            // Builds the HTTP client and the API proxy, then loads the signature details.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            AuthInterceptor interceptor = new AuthInterceptor();
            clientBuilder.addInterceptor(interceptor);
            // Connect, read and write each wait up to 60 seconds.
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(60, unit);
            clientBuilder.readTimeout(60, unit);
            clientBuilder.writeTimeout(60, unit);
            OkHttpClient client = new OkHttpClient(clientBuilder);
            r_2 platform = r_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://backend.example/"));
            // A base URL that fails the trailing-slash check throws IllegalArgumentException with
            // the URL appended, before any request is built.
            if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
            }
            // This executor is shared by the default adapter factory and by the retrofit object.
            Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            va.i_2 defaultAdapterFactory = new va.i_2(executor);
            // java8Types is 1 when platform.a is set, and then va.f_2.a is placed before the
            // default adapter factory and va.o_2.a is appended after the converters. With 0, only
            // the default factory is added and nothing is appended.
            int java8Types = platform.a ? 1 : 0;
            adapterFactories.addAll(java8Types != 0
                    ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            ArrayList allConverters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
            CallbackDispatcher.addInterceptors(allConverters, converterFactories);
            allConverters.addAll(java8Types != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
            va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                    Collections.unmodifiableList(adapterFactories), executor);
            // Proxy.newProxyInstance accepts only interfaces, so a non-interface is rejected here
            // with its own message.
            if (!AuditApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // This is a breadth-first walk over AuditApi and every interface it extends. Each
            // dequeued class queues its own superinterfaces, and the first one that declares type
            // parameters stops the build.
            ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
            while (!interfaces.isEmpty()) {
                Class candidate = (Class) interfaces.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    // For a superinterface, the message also names AuditApi as the interface that
                    // extends it.
                    if (candidate != AuditApi.class) {
                        CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(interfaces, candidate.getInterfaces());
            }
            AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                    new Class[]{AuditApi.class}, new v_2(retrofit));
            // The audit id is inserted between quotes, so the query asks for that one audit's
            // token, signature fields and report link.
            GraphQLQuery query = GraphQLQuery.build("audit(id: \"" + TaskDetailFragment.auditData.getId()
                    + "\") {    id    documentToken    signatureCustomer    signaturePositions    signatureRequired    reportLink  }");
            AuditSignatureCallback callback = new AuditSignatureCallback(fragment);
            // enqueue returns at once, and the reply or failure is delivered to
            // AuditSignatureCallback, which holds the fragment.
            api.query(query).enqueue(callback);
        }
    }

    private static void onClickComplete(View view) {
        if (AppUtils.isClickAllowed()) {
            // Reaches the activities fragment through the static presenter and shows its
            // filterState dialog with tag p.
            ActivitiesTabFragment presenter = ActivitiesTabFragment.presenter.fragment;
            presenter.filterState.show(presenter.getChildFragmentManager(), "p");
        }
    }

    private static void onClickInComplete(View view) {
        if (AppUtils.isClickAllowed()) {
            // Takes the same steps as onClickComplete, showing the same dialog with the same tag.
            ActivitiesTabFragment presenter = ActivitiesTabFragment.presenter.fragment;
            presenter.filterState.show(presenter.getChildFragmentManager(), "p");
        }
    }
}
