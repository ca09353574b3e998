/*
 * Shows a group chat. setupWindow reads the current user, the group and an optional session id;
 * initViews fills the header; setupData fetches the group's messages with per-attendee status
 * through GraphQL; setupListeners puts the sorted list into the adapter and wires sending, long
 * clicks and the group-info screen. While the activity is started and a session id exists,
 * listenMessages keeps a Firestore listener on the current user's message collection for the
 * group, and onStop removes it. markSeen and setupData build the client step by step, while
 * sendGroupMessage uses the standard Retrofit builder.
 */
package com.bravofen.audit.activity.chat;

import adapters.GroupChat_ListViewAdapter;

import app.api.AuditApi;
import app.audit.requests.ItemLongClickHandler;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.common.MultiCallbackAdapter;
import app.firebase.AppServices;
import app.firebase.listeners.SnapshotListener;
import app.audit.signin.MultiCallback;

import app.network.AuthInterceptor;

import util.EmptyCheckUtil;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.req.chat.IdsDTO;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatGroup;
import com.bravofen.audit.databinding.ActivityChatGroupBinding;
import com.google.firebase.firestore.ListenerRegistration;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

public class ChatGroupActivity extends BaseActivity<ActivityChatGroupBinding> {

    public static final String TAG = ChatGroupActivity.class.getName();
    public final static String EXTRA_CHAT_GROUP = ChatGroupActivity.class.getName() + "_EXTRA_CHAT_GROUP";
    public final static String EXTRA_CHAT_SESSION_ID = ChatGroupActivity.class.getName() + "_EXTRA_CHAT_SESSION_ID";
    public Employee currentUser;
    public ChatGroup group;
    public String sessionId;
    /**
     * Null means not listening. onStart attaches only while it is null, and onStop resets it.
     */
    public ListenerRegistration sessionListener;
    public boolean ignoreNextSnapshot = false;
    /**
     * Each activity has its own list, cleared in initViews and handed to the adapter in
     * setupListeners.
     */
    public final ArrayList messages = new ArrayList<>();

    public ChatGroupActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        // Set up progress views
        progressTxt = binding.progress.tvProgressTitle;
        lottieProgress = binding.progress.flLottie;
        progressLL = binding.progress.linProgress;

        messages.clear();
        // Needs group from setupWindow, so a missing EXTRA_CHAT_GROUP extra throws
        // NullPointerException here.
        binding.tvName.setText(group.getName());
        binding.civProfileImage.post(() -> loadProfileImage(group.getImageURL(), binding.civProfileImage));
    }

    public final void markSeen(IdsDTO ids) {
        // An empty id list sends nothing. No loading overlay is shown for this call.
        if (ids.getIds().isEmpty()) return;
        // Build the account server client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        builder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        // These are the same client steps as in setupData: a new client per call with the auth
        // interceptor and 60-second connect, read and write timeouts. Change both places together.
        OkHttpClient client = new OkHttpClient(builder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // Throws with the trailing-slash message when the path-segment check fails. In OkHttp a
        // URL ending in "/" has an empty last segment.
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultCallAdapterFactory = new i_2(callbackExecutor);
        // When platform.a is true, va.f_2.a precedes the default call adapter factory and o_2.a is
        // appended to the converters. Otherwise only defaultCallAdapterFactory is added and no
        // converter is appended.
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
        // Checks the queued interfaces and those they extend, in FIFO order, for type parameters
        // before the proxy is made. The first offender aborts with IllegalArgumentException.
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
        // The reply goes to a MultiCallbackAdapter bound to this activity. The raw Callback cast
        // skips the generic type check.
        MultiCallbackAdapter callbackAdapter = new MultiCallbackAdapter(this, 16);
        api.markGroupMessagesSeen(ids).enqueue((retrofit2.Callback) callbackAdapter);
    }

    public final void listenMessages() {
        // Listens on a collection rather than one document: chatGroupMessages/{group
        // id}/receivers/{current user id}/messages, under the query from getDocumentQuery. Both
        // group and currentUser must be set.
        sessionListener = CallbackDispatcher.getDocumentQuery("organizationId",
                        AppServices.accountDocument().collection("organization"), "chatGroupMessages")
                .document(this.group.getId())
                .collection("receivers")
                .document(currentUser.getId())
                .collection("messages")
                .addSnapshotListener(new SnapshotListener(this, 3));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Listening starts only when a session id came with the intent, even though the listener
        // path uses the group and user ids, not the session id.
        if (sessionId != null && sessionListener == null) {
            // Set before attaching, so it is already true when Firestore delivers the first
            // snapshot.
            ignoreNextSnapshot = true;
            listenMessages();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.sessionListener != null) {
            // Resetting to null lets the next onStart attach again.
            this.sessionListener.remove();
            sessionListener = null;
        }
    }

    @Override
    public final void setupData() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on both branches and is never cancelled. Three seconds after setupData the overlay
        // is hidden even if the query has not answered, so a reply at five seconds arrives after
        // the overlay is gone.
        handler.postDelayed(this::hideLoading, 3000);

        if (sessionId != null) {
            // Shown after the delayed hide was scheduled, so it stays up for at most three
            // seconds.
            showDefaultLoading();
            // The session id goes inside the quoted id argument. The query asks for each group
            // message's sender, content and timestamp, plus a status list giving each attendee's
            // seen, delivered and timestamp values.
            final String graphQL = "chatSession(id: \"" + sessionId + "\") {" +
                    "    chatGroup {" +
                    "      chatGroupMessages {" +
                    "        id" +
                    "        sender {" +
                    "          id" +
                    "          firstName" +
                    "          lastName" +
                    "          image" +
                    "        }" +
                    "        content" +
                    "        timestamp" +
                    "        statusList {" +
                    "          id" +
                    "          attendee {" +
                    "            id" +
                    "            firstName" +
                    "            lastName" +
                    "            image" +
                    "          }" +
                    "          seen" +
                    "          delivered" +
                    "          timestamp" +
                    "        }" +
                    "      }" +
                    "    }" +
                    "  }";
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
            GraphQLQuery query = GraphQLQuery.build(graphQL);
            // The reply goes to a MultiCallback bound to this activity, passed to enqueue without
            // a cast.
            MultiCallback dataMultiCallback = new MultiCallback((Object) this, 19);

            api.query(query).enqueue(dataMultiCallback);
        } else
            binding.progress.linProgress.post(this::hideLoading);
    }

    @Override
    public final void setupWindow() {
        currentUser = AppConfig.instance.employee;
        // Nothing here checks for null. A missing EXTRA_CHAT_GROUP or AppConfig employee fails
        // later in initViews, setupListeners or listenMessages, while a missing session id stays
        // null and turns off fetching and listening.
        group = (ChatGroup) getIntent().getSerializableExtra(EXTRA_CHAT_GROUP);
        sessionId = getIntent().getStringExtra(EXTRA_CHAT_SESSION_ID);
    }

    @Override
    public final void setupListeners() {
        // Sorting needs mutually Comparable elements, or it throws ClassCastException.
        Collections.sort(messages);
        GroupChat_ListViewAdapter adapter = new GroupChat_ListViewAdapter(this, messages);
        adapter.myId = currentUser.getId();
        // The list only checks that its listener is a CallbackDispatcher; the kind is not read.
        binding.lvChat.setCommentEndlessListViewListener(new CallbackDispatcher(0));
        binding.lvChat.setAdapter(adapter);
        // Long presses on list rows go to an ItemLongClickHandler bound to this activity.
        binding.lvChat.setOnItemLongClickListener(new ItemLongClickHandler(this, 1));
        binding.tvAddText.setOnClickListener(v -> {
            // requireNonNull throws, rather than sending, if the field returns a null Editable.
            String content = Objects.requireNonNull(binding.tetNewText.getText()).toString();

            // Input that EmptyCheckUtil rejects sends nothing. Either way the field is cleared
            // after this branch, so typed text is also dropped when the warning shows.
            if (EmptyCheckUtil.isNotEmpty(content)) {
                // Sending needs more than one listed employee. With a single member the warning
                // dialog appears and nothing is posted.
                if (group.getEmployees().size() > 1) {
                    sendGroupMessage(currentUser, group, content);
                } else {
                    showWarningMessage(R.string.txt_group_chat_id1_issue, R.string.error_title_invalid_about_session);
                }
            }
            // Clear edit text after send message
            binding.tetNewText.setText(null);
        });

        binding.linGroupInfo.setOnClickListener(v -> {
            // The group goes over as a Serializable extra under the detail screen's key, which
            // that screen reads back in its setupWindow.
            Intent intent = new Intent(ChatGroupActivity.this, ChatGroupDetailActivity.class);
            intent.putExtra(ChatGroupDetailActivity.EXTRA_CHAT_GROUP, group);
            startActivity(intent);
        });
    }

    /** Shows the group's image, or the default picture when there is no link. */
    public final void loadProfileImage(String url, android.widget.ImageView view) {
        com.bumptech.glide.Glide.with(this)
                .load(url != null && !url.isEmpty() ? url : Integer.valueOf(R.drawable.ic_group_chat))
                .into(view);
    }

    /**
     * Posts the text to the group; the server takes the sender from the login token. The new
     * message reaches the list through the group's Firestore listener.
     */
    public final void sendGroupMessage(Employee sender, ChatGroup chatGroup, String content) {
        com.bravofen.audit.data.req.chat.ChatGroupDTO dto = new com.bravofen.audit.data.req.chat.ChatGroupDTO();
        dto.setChatGroup(chatGroup.getId());
        dto.setContent(content);
        // Hidden again in onResponse or onFailure.
        showDefaultLoading();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Retrofit's builder throws IllegalArgumentException when the base URL does not end in
        // "/", and create rejects a non-interface. These are the same rules the manual steps in
        // markSeen and setupData check.
        AuditApi api = new retrofit2.Retrofit.Builder()
                .baseUrl(ServerUrls.url("https://account-server.example/"))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build()
                .create(AuditApi.class);
        api.sendGroupMessage(dto).enqueue(new retrofit2.Callback<com.bravofen.audit.utils.data.rest.ApiResponse<String>>() {
            @Override
            public void onResponse(retrofit2.Call<com.bravofen.audit.utils.data.rest.ApiResponse<String>> call,
                                   retrofit2.Response<com.bravofen.audit.utils.data.rest.ApiResponse<String>> response) {
                hideLoading();
                // isSuccessful accepts any code from 200 to 299, so a 201 passes here, whereas
                // ChatActivity's exact-200 test would show an error.
                if (!response.isSuccessful()) {
                    app.util.DialogHelper.showResponseError(ChatGroupActivity.this, response.code());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<com.bravofen.audit.utils.data.rest.ApiResponse<String>> call, Throwable t) {
                hideLoading();
                // The dialog shows the exception's message, which Throwable allows to be null.
                app.util.DialogHelper.showWarningMessage(ChatGroupActivity.this, t.getMessage());
            }
        });
    }

    /** A warning dialog with the given message and title texts. */
    public final void showWarningMessage(int messageRes, int titleRes) {
        // Both resource ids are resolved with getString before the dialog is built, so each must
        // name a string resource or Resources.NotFoundException is thrown.
        app.util.DialogHelper.showDialog(R.drawable.e_warning, this, null, null, getString(messageRes), getString(titleRes), false);
    }
}
