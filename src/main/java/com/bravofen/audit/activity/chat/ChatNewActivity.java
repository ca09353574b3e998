/*
 * Screen that loads the chat groups of one employee and shows them in an expandable list with
 * pull-to-refresh. setupWindow reads the employee and chat session from the launching intent.
 * setupData then calls fetchChatGroups, which builds a GraphQL query from the employee id,
 * assembles a new HTTP client and a dynamic AuditApi proxy, and enqueues the request with a
 * CallbackHolder bound to this activity. The employee field must therefore hold a value before
 * fetchChatGroups runs. Swipe refresh and child clicks go to listener objects created in
 * setupListeners.
 */
package com.bravofen.audit.activity.chat;

import android.graphics.Color;
import android.view.View;

import app.api.AuditApi;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.common.CallbackHolder;
import app.mytask.ui.CalendarCellFilter;
import app.mytask.ui.ChildClickListener;

import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroup;
import com.bravofen.audit.data.res.chat.ChatSessionGroup;
import com.bravofen.audit.databinding.ActivityChatNewBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.network.AuthInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import com.google.gson.Gson;

import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

public class ChatNewActivity extends BaseActivity<ActivityChatNewBinding> {

    /**
     * Intent extra keys are prefixed with the fully qualified class name, so they differ from keys
     * with the same suffix used by other activities.
     */
    public final static String EXTRA_EMPLOYEE =
            ChatNewActivity.class.getName() + "_EXTRA_EMPLOYEE";
    public final static String EXTRA_CHAT_SESSION =
            ChatNewActivity.class.getName() + "_EXTRA_CHAT_SESSION";

    public Employee employee;
    public ChatSessionGroup chatSession;
    /**
     * Starts as an empty list rather than null, so code that reads it before any load sees zero
     * groups.
     */
    public List<ChatGroup> chatGroups = new ArrayList<>();

    public ChatNewActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        // Fills the inherited progress fields with the views of the included progress layout.
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        progressLL = binding.progress.linProgress;

        binding.includeTopToolbar.tvHeaderName.setText(getString(2131821985));
        binding.includeTopToolbar.ivTopBarMenu.setVisibility(View.GONE);
        binding.includeTopToolbar.ibPasswordToPin.setVisibility(View.GONE);

        // Before any data arrives the empty-list message is visible; fetchChatGroups hides it
        // again as soon as a load starts.
        binding.tvEmptyList.setVisibility(View.VISIBLE);

        binding.swipeRefresh.setColorSchemeColors(
                Color.RED,
                Color.GREEN,
                Color.BLUE
        );
    }

    public final void fetchChatGroups() {
        binding.swipeRefresh.setRefreshing(true);
        // While loading, both the empty message and the list are INVISIBLE rather than GONE, so
        // they keep their layout space and the refresh spinner is the only visible feedback.
        binding.tvEmptyList.setVisibility(View.INVISIBLE);
        binding.elvChatEmployee.setVisibility(View.INVISIBLE);

        // The employee id is spliced into the query text between quotes; a null employee throws
        // NullPointerException here, before any network setup.
        String query = "employee(id:\"" + employee.getId()
                + "\") {    firstName    lastName    chatGroups {      id      name      imageURL      employees {        id        firstName        lastName        image      }    }  }";

        // A new client with the auth interceptor and 60-second connect, read and write timeouts is
        // built on every call, so each refresh repeats this setup.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // Fails fast with IllegalArgumentException when CallbackDispatcher.matchesFromEnd rejects
        // the base URL's path segments; the message demands a trailing slash.
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(executor);
        // java8Types is 1 when platform.a is set and 0 otherwise. It decides whether va.f_2.a goes
        // ahead of defaultAdapterFactory and whether o_2.a is appended after the converters, and
        // it feeds the size hint for allConverterFactories.
        int java8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(java8Types != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverterFactories =
                new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        // Both factory lists are passed as unmodifiable views, so the w_2 instance cannot add to
        // them or remove from them.
        w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject generic service interfaces, including inherited ones
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        // FIFO walk starting from the queue built by newClassQueue. Each candidate's
        // super-interfaces are appended at the end, and the first candidate that declares type
        // parameters aborts with IllegalArgumentException. The message names that candidate and,
        // when it is not AuditApi itself, AuditApi as well.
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
        // Every method called on service is routed to a v_2 handler constructed from the retrofit
        // object.
        AuditApi service = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new v_2(retrofit));

        GraphQLQuery graphQLQuery = GraphQLQuery.build(query);
        // The response arrives asynchronously at a CallbackHolder tied to this activity. enqueue
        // returns at once, and nothing in this method turns the spinner off again.
        CallbackHolder callback = new CallbackHolder(this, 19);
        service.query(graphQLQuery).enqueue(callback);
    }

    @Override
    public final void setupData() {
        // Initial data loading is just the first fetch; later reloads come through the
        // swipe-refresh listener.
        fetchChatGroups();
    }

    @Override
    public final void setupWindow() {
        // Both extras are read as Serializable and cast. A missing employee extra leaves employee
        // null, and fetchChatGroups then fails on it.
        employee = (Employee) getIntent().getSerializableExtra(EXTRA_EMPLOYEE);
        chatSession = (ChatSessionGroup)
                getIntent().getSerializableExtra(ChatNewActivity.EXTRA_CHAT_SESSION);
    }

    @Override
    public final void setupListeners() {
        // Pull-down refresh and taps on child rows are both handled by listener objects
        // constructed with this activity.
        binding.swipeRefresh.setOnRefreshListener(new CalendarCellFilter(this, 24));
        binding.elvChatEmployee.setOnChildClickListener(new ChildClickListener(this, 3));
    }
}
