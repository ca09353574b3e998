/*
 * Shows the logged-in employee's chat sessions and reloads them with a GraphQL query to the
 * account server each time the screen resumes. loadEmployee, bindListeners and setupViews override
 * BaseBindingFragment hooks. loadChatSessions reads employee, so loadEmployee must have set it
 * first. The new-chat button uses ActionClickListener case 0, which reads this fragment's employee
 * and chatSessions, and the query result goes to a CallbackHolder holding this fragment.
 */
package app.audit.handlers;

import android.view.View;
import app.audit.archive.ArchiveItemClickListener;

import app.mytask.ui.CalendarCellFilter;

import app.callbacks.CallbackDispatcher;

import app.common.CallbackHolder;

import app.host.BaseBindingFragment;

import app.api.AuditApi;

import app.network.AuthInterceptor;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.chat.ChatSession;
import com.bravofen.audit.databinding.FragmentChatLastChatListBinding;
import com.bravofen.audit.config.ServerUrls;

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
import okhttp3.internal.Util;

import com.google.gson.Gson;

import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

public class ChatListFragment extends BaseBindingFragment<FragmentChatLastChatListBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set only by loadEmployee; read by loadChatSessions for the query and by the new-chat click,
     * which passes it to ChatNewActivity.
     */
    public Employee employee;
    /**
     * Starts empty and is handed to ChatNewActivity inside a ChatSessionGroup when a new chat is
     * started.
     */
    public List<ChatSession> chatSessions = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the chat sessions each time the screen resumes.
        loadChatSessions();
    }

    @Override
    public final void loadEmployee() {
        // The employee is only taken from AppConfig when arguments are set; loadChatSessions reads
        // employee.getId(), so it fails with NullPointerException if this step did not set it.
        if (getArguments() != null) {
            this.employee = AppConfig.instance.employee;
        }
    }

    @Override
    public final void bindListeners() {
        // Wires pull-to-refresh to CalendarCellFilter case 2, the new-chat button to
        // ActionClickListener case 0 and list item taps to ArchiveItemClickListener case 1, each
        // holding this fragment.
        this.binding.swipeRefresh.setOnRefreshListener(new CalendarCellFilter(this, 2));
        this.binding.fabNewChat.setOnClickListener(new ActionClickListener(this, 0));
        this.binding.lvChatLastMessages.setOnItemClickListener(new ArchiveItemClickListener(this, 1));
    }

    @Override
    public final void setupViews() {
        ((MenuActivity) this.activity).updateBottomBar(13);
        ((MenuActivity) this.activity).setHeaderTitle(R.string.messages);
        // The empty-list text starts visible; loadChatSessions hides it while a load is running.
        this.binding.tvEmptyList.setVisibility(View.VISIBLE);
        // The spinner cycles through opaque red, green and blue, written as ARGB ints.
        this.binding.swipeRefresh.setColorSchemeColors(-65536, -16711936, -16776961);
    }

    public final void loadChatSessions() {
        // The spinner is turned on and both the list and the empty text are hidden; nothing in
        // this method shows them again, so that is left to the result handling.
        this.binding.swipeRefresh.setRefreshing(true);
        this.binding.tvEmptyList.setVisibility(View.INVISIBLE);
        this.binding.lvChatLastMessages.setVisibility(View.INVISIBLE);
        // The employee id is placed between quotes inside the query text, so an id of 42 gives
        // employee(id: "42"). The query asks for each session's owner, attendee, unseen count,
        // messages with sender and receiver, and group details.
        GraphQLQuery query = GraphQLQuery.build("employee(id: \"" + this.employee.getId() + "\") {    chatSessions {      id      isGroupChat      owner {        id        firstName        lastName        image      }      attendee {        id        firstName        lastName        image      }      unseenMessageCount      chatMessages {        seen        sender {          id          firstName          lastName          image        }        receiver {          id          firstName          lastName          image        }        content        timestamp      }      chatGroup {        id        name        imageURL        employees {          id          firstName          lastName          image        }        unseenMessageCount        lastChatGroupMessage {          content          timestamp        }      }    }  }");
        // Builds the API proxy for the account server by hand and requests the chat sessions.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(authInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, timeUnit);
        clientBuilder.readTimeout(60, timeUnit);
        clientBuilder.writeTimeout(60, timeUnit);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // Throws IllegalArgumentException with the URL if matchesFromEnd rejects the base URL's
        // path segments.
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(callbackExecutor);
        int platformFlag = platform.a ? 1 : 0;
        // platformFlag 1 adds va.f_2.a ahead of the default adapter factory; 0 adds the default
        // one alone.
        adapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        // Converters come from addInterceptors, plus o_2.a only when platformFlag is 1; both lists
        // are made unmodifiable for w_2.
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(platformFlag != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 apiClient = new w_2(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories),
                callbackExecutor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over AuditApi and the interfaces it extends; any interface with type
        // parameters stops the build with IllegalArgumentException.
        ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!interfaces.isEmpty()) {
            Class candidate = (Class) interfaces.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                messageBuilder.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(messageBuilder, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(messageBuilder.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }
        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(apiClient));
        // enqueue returns at once; the query result goes to a CallbackHolder holding this
        // fragment.
        CallbackHolder callbackHolder = new CallbackHolder(this, 1);
        auditApi.query(query).enqueue(callbackHolder);
    }
}
