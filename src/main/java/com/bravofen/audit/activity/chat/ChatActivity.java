/*
 * Shows a chat with one employee. setupWindow reads the current user, the other employee and an
 * optional session id; initViews fills the header and clears the message list; setupData fetches
 * the session's messages with a GraphQL query; setupListeners sorts the list into the adapter.
 * While the activity is started, listenMessages keeps a Firestore snapshot listener on the session
 * document, and onStop removes it. markSeen and setupData each build an authenticated
 * account-server client step by step, and their callbacks hide the loading overlay. setupWindow
 * must run before the other setup methods, which read its fields.
 */
package com.bravofen.audit.activity.chat;

import adapters.Chat_ListViewAdapter;

import app.api.AuditApi;
import app.audit.handlers.ActionClickListener;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.common.MultiCallbackAdapter;
import app.firebase.AppServices;
import app.firebase.listeners.SnapshotListener;
import app.util.DialogHelper;

import app.logging.AppLogger;

import app.network.AuthInterceptor;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.req.chat.IdsDTO;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.ActivityChatBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.google.firebase.firestore.ListenerRegistration;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.Callback;
import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;
import retrofit2.Call;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    public static final String TAG = ChatNewActivity.class.getName();
    public final static String EXTRA_CHAT_EMPLOYEE = ChatNewActivity.class.getName() + "_EXTRA_CHAT_EMPLOYEE";
    public final static String EXTRA_CHAT_SESSION_ID = ChatNewActivity.class.getName() + "_EXTRA_CHAT_SESSION_ID";
    /**
     * Static, so every instance of this activity shares one list. initViews clears it and
     * setupListeners hands this same object to the adapter.
     */
    public final static ArrayList messages = new ArrayList<>();
    public Employee currentUser;
    public Employee chatEmployee;
    public String sessionId;
    /**
     * Non-null only while a Firestore listener is attached; onStart and onStop treat null as "not
     * listening".
     */
    public ListenerRegistration sessionListener;
    /**
     * onStart sets this to true just before it attaches the listener, so the flag is already set
     * when the first snapshot arrives.
     */
    public boolean ignoreNextSnapshot = false;

    public ChatActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        // Set up progress views
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        progressLL = binding.progress.linProgress;

        messages.clear();
        // Needs chatEmployee from setupWindow, so a missing EXTRA_CHAT_EMPLOYEE extra throws
        // NullPointerException here. A null name part prints as text: first "Ann" and last null
        // give "Ann null".
        final String fullName = chatEmployee.getFirstName() + " " + chatEmployee.getLastName();
        binding.tvFullName.setText(fullName);

        // Posting defers the Glide load until the image view's queued message runs, after this
        // setup returns.
        binding.civProfileImage.post(() ->
                loadProfileImage(chatEmployee.getImage(), binding.civProfileImage)
        );
    }


    public final void markSeen(IdsDTO ids) {
        // An empty id list sends nothing and leaves the overlay as it is.
        if (ids.getIds().isEmpty()) return;
        showDefaultLoading();


        // Build the account server client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        builder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        // Each call builds a new client with the auth interceptor and 60-second connect, read and
        // write timeouts. setupData repeats these steps, so change both places together.
        OkHttpClient client = new OkHttpClient(builder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultCallAdapterFactory = new i_2(callbackExecutor);
        // When platform.a is true, va.f_2.a goes before the default call adapter factory and o_2.a
        // is appended after the copied converter factories. Otherwise the call adapters hold only
        // defaultCallAdapterFactory and no converter is appended.
        int java8Types = platform.a ? 1 : 0;
        allCallAdapterFactories.addAll(java8Types != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // The computed size only sets the initial capacity; it does not change which factories the
        // list holds.
        ArrayList allConverterFactories = new ArrayList<>(
                CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks the queued interfaces and every interface they extend, in FIFO order, before the
        // proxy exists. The first one that declares type parameters aborts with
        // IllegalArgumentException.
        ArrayDeque pending = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!pending.isEmpty()) {
            Class candidate = (Class) pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        // As with any java.lang.reflect.Proxy, calls on api go to the v_2 handler. The cast holds
        // because AuditApi is the only proxied interface.
        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new v_2(retrofit));
        Callback<ApiResponse<Integer>> callback = new Callback<ApiResponse<Integer>>() {
            @Override
            public final void onResponse(Call<ApiResponse<Integer>> call, retrofit2.Response<ApiResponse<Integer>> response) {
                hideLoading();
                Response rawResponse = response.raw();
                // Only an exact 200 counts as success here. A 201 or 204 still shows the error
                // dialog with that code and logs the status message.
                if (rawResponse.code() != 200) {
                    DialogHelper.showResponseError(ChatActivity.this, rawResponse.code());
                    AppLogger.warn(TAG, rawResponse.message());
                }
            }

            @Override
            public final void onFailure(Call<ApiResponse<Integer>> call, Throwable t) {
                AppLogger.error(TAG, t.getMessage(), t);
                // Logs first, then hides the overlay and shows the exception message in a warning
                // dialog. Throwable allows that message to be null.
                hideLoading();
                DialogHelper.showWarningMessage(ChatActivity.this, t.getMessage());
            }
        };
        api.markMessagesSeen(ids).enqueue(callback);
    }

    public final void listenMessages(String sessionId) {
        // Stored so that onStart can re-attach with the same id after onStop.
        this.sessionId = sessionId;
        // The registration is kept so onStop can detach it. Snapshot events go to a
        // SnapshotListener bound to this activity.
        sessionListener =
                CallbackDispatcher.getDocumentQuery("organizationId",
                                AppServices.accountDocument().collection("organization"), "chatSessions")
                        .document(this.sessionId)
                        .addSnapshotListener(new SnapshotListener(this, 2));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Re-attaches only when a session id is known and no listener is attached yet. Without a
        // session id no listener is ever started.
        if (sessionId != null && sessionListener == null) {
            ignoreNextSnapshot = true;
            listenMessages(sessionId);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.sessionListener != null) {
            // Clearing the field after remove lets the next onStart attach a fresh listener.
            this.sessionListener.remove();
            sessionListener = null;
        }
    }

    @Override
    public final void setupData() {
        // With no session id nothing is fetched. The else branch only hides the overlay, posted to
        // the progress view's queue.
        if (sessionId != null) {
            showDefaultLoading();

            // Build the account server client
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            AuthInterceptor interceptor = new AuthInterceptor();
            builder.addInterceptor(interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(60, unit);
            builder.readTimeout(60, unit);
            builder.writeTimeout(60, unit);
            OkHttpClient client = new OkHttpClient(builder);
            r_2 platform = r_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
            if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
            }
            Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
            ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
            i_2 defaultCallAdapterFactory = new i_2(callbackExecutor);
            int java8Types = platform.a ? 1 : 0;
            allCallAdapterFactories.addAll(java8Types != 0
                    ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory})
                    : Collections.singletonList(defaultCallAdapterFactory));
            ArrayList allConverterFactories = new ArrayList<>(
                    CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
            CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
            allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
            w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor);
            if (!AuditApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            ArrayDeque pending = CallbackDispatcher.newClassQueue(1, AuditApi.class);
            while (!pending.isEmpty()) {
                Class candidate = (Class) pending.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != AuditApi.class) {
                        CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(pending, candidate.getInterfaces());
            }
            AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                    new Class[]{AuditApi.class}, new v_2(retrofit));
            // The session id goes inside the quoted id argument. The query asks for the unseen
            // count and, for each message, its id, seen flag, sender, content and timestamp.
            final GraphQLQuery query = GraphQLQuery.build("chatSession(id: \"" + sessionId + "\") {" +
                    "    unseenMessageCount" +
                    "    chatMessages {" +
                    "      id" +
                    "      seen" +
                    "      sender {" +
                    "        firstName" +
                    "        id" +
                    "        image" +
                    "      }" +
                    "      content" +
                    "      timestamp" +
                    "    }" +
                    "  }"
            );
            MultiCallbackAdapter listener = new MultiCallbackAdapter(this, 15);
            // The raw Callback cast skips the generic type check. The reply goes to the
            // MultiCallbackAdapter bound to this activity.
            api.query(query).enqueue((retrofit2.Callback) listener);
        } else
            binding.progress.linProgress.post(this::hideLoading);
    }

    @Override
    public final void setupWindow() {
        // Nothing here checks for null. A missing AppConfig employee or EXTRA_CHAT_EMPLOYEE fails
        // later in setupListeners or initViews, while a missing session id is allowed and stays
        // null.
        currentUser = AppConfig.instance.employee;
        chatEmployee = (Employee) getIntent().getSerializableExtra(EXTRA_CHAT_EMPLOYEE);
        sessionId = getIntent().getStringExtra(EXTRA_CHAT_SESSION_ID);
    }

    @Override
    public final void setupListeners() {
        // Sorting needs every element to be Comparable with the others, or it throws
        // ClassCastException.
        Collections.sort(messages);
        Chat_ListViewAdapter adapter = new Chat_ListViewAdapter(this, messages);
        // Reads currentUser, so setupWindow must already have set it.
        adapter.myId = currentUser.getId();

        // The list only checks that its listener is a CallbackDispatcher; the kind is not read.
        binding.lvChat.setCommentEndlessListViewListener(new CallbackDispatcher(0));

        binding.lvChat.setAdapter(adapter);

        binding.tvAddText.setOnClickListener(new ActionClickListener(this, 5));
    }

    /** Shows the other person's photo, or the default picture when there is no link. */
    public final void loadProfileImage(String url, android.widget.ImageView view) {
        // Integer.valueOf boxes the resource id so both branches are objects, and Glide gets
        // either the URL string or the drawable id. An empty string counts as no link.
        com.bumptech.glide.Glide.with(this)
                .load(url != null && !url.isEmpty() ? url : Integer.valueOf(com.bravofen.audit.R.drawable.user_placeholder))
                .into(view);
    }
}
