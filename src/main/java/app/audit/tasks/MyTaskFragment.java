/*
 * Builds the fragment's expandable list from the audit page cached in
 * MyTasksTabFragment.cachedPage, and opens the audit detail screen either from a pending code or
 * from questions stored in Firestore. initView reads the filter position from the arguments and
 * calls refreshList, which clears displayedGroups, refills it directly or through filterByState,
 * and hands it to a new adapter. A pending AppConfig token is passed once to loadAuditFromServer.
 * That method builds its HTTP client and API proxy on each call, sends a GraphQL query and opens
 * TaskDetailFragment with the parsed audit. fetchAuditQuestions reads an ongoing audit's questions
 * and leaves the rest to SuccessHandler and FailureHandler of type 0.
 */
package app.audit.tasks;

import android.graphics.Color;
import android.view.View;

import app.api.AuditApi;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.firestore.AuditFirestoreWriter;
import app.network.AuthInterceptor;
import app.callbacks.CallbackDispatcher;
import app.encoding.Base64Utils;
import app.prefs.FeatureFlags;
import app.firebase.AppServices;
import app.adapter.AuditExpandableAdapter;
import app.host.BaseBindingFragment;
import app.mytask.ui.CalendarCellFilter;
import app.mytask.ui.ChildClickListener;
import app.mytask.ui.GroupCollapseListener;
import app.mytask.ui.GroupExpandListener;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.databinding.FragmentMyTaskListBinding;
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

import com.google.gson.JsonNull;

import va.o_2;
import va.r_2;
import retrofit2.Response;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Lists the user's audits, filtered by the state chosen for this page.
 */
public class MyTaskFragment extends BaseBindingFragment<FragmentMyTaskListBinding> {

    /**
     * Argument key for the filter position that initView reads; the class name prefix keeps it
     * apart from other fragments' keys.
     */
    public static final String positionExtraKey = MyTaskFragment.class.getName() + "_EXTRA_MY_TASK_POSITION";

    public FragmentHolder listener;
    /**
     * 0 shows every cached group, and 1 to 4 filter by Offline, Open, Progress and Done; any other
     * value leaves the list empty.
     */
    public int filterPosition;
    /**
     * Groups shown in the list; refreshList passes this same instance to the adapter, and
     * filterByState only appends to it.
     */
    public final ArrayList<AuditWithGroup> displayedGroups = new ArrayList<>();


    @Override
    public final void setupListeners() {
        binding.swipeRefresh.setOnRefreshListener(new CalendarCellFilter(this, 5));
        binding.elvTaskList.setOnGroupExpandListener(new GroupExpandListener(this, 1));
        binding.elvTaskList.setOnGroupCollapseListener(new GroupCollapseListener(this, 1));
        binding.elvTaskList.setOnChildClickListener(new ChildClickListener(this, 1));
    }

    @Override
    public final void initView() {

        // Without arguments, filterPosition stays 0, which shows every group.
        if(getArguments() != null){
            filterPosition = getArguments().getInt(positionExtraKey);
        }

        binding.swipeRefresh.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE);

        refreshList();

        // a pending code is loaded once and then cleared
        String token = AppConfig.instance.authToken;
        if(token != null) {
            loadAuditFromServer(token);
            // The token is cleared even when loadAuditFromServer returns early on the click or
            // permission check, so a blocked load is not retried on the next initView.
            AppConfig.instance.authToken = null;
        }
    }

    /**
     * Appends to displayedGroups without clearing it, so callers must clear it first, as
     * refreshList does. Offline groups pass only when state is Offline, and single-audit groups
     * pass by their audit's last state. Other groups are copied with just the matching audits; for
     * example, a group holding audits in Open, Done and Open, filtered by Open, is shown as a copy
     * with the two Open audits.
     */
    public final void filterByState(AuditStateType state){
        for(AuditWithGroup auditWithGroup : MyTasksTabFragment.cachedPage.getContent()){
            if(auditWithGroup.getType() == AuditWithGroupType.Offline){
                if (state == AuditStateType.Offline) displayedGroups.add(auditWithGroup);
            }else if(auditWithGroup.getType() == AuditWithGroupType.Audit){
                if(auditWithGroup.getAudit().getLastState() == state) displayedGroups.add(auditWithGroup);
            }else {
                // copy of the group holding only the audits in the wanted state
                AuditWithGroup filtered = new AuditWithGroup();
                filtered.setId(auditWithGroup.getId());
                filtered.setType(auditWithGroup.getType());
                filtered.setDescription(auditWithGroup.getDescription());
                AuditGroup untouched = auditWithGroup.getAuditGroup();
                AuditGroup group = new AuditGroup();
                group.setId(untouched.getId());
                group.setName(untouched.getName());
                // The percent is copied from the whole group and is not recomputed for the
                // filtered audits.
                group.setPercent(untouched.getPercent());
                group.setPlan(untouched.getPlan());
                group.setTag(untouched.getTag());
                filtered.setAuditGroup(group);
                group.setAudits(new ArrayList<>());
                for(AuditData data : untouched.getAudits()){
                    if(data.getLastState() == state){
                        group.getAudits().add(data);
                    }
                }
                // A group with no audit in the state is left out rather than shown empty.
                if(!group.getAudits().isEmpty()) displayedGroups.add(filtered);
            }
        }
    }

    /**
     * Takes the raw hash, Base64-encodes it into the query, and opens the detail screen for the
     * returned audit. Nothing is sent when the click check fails or the user lacks edit rights,
     * and only the second case tells the user.
     */
    public final void loadAuditFromServer(String hash) {
        if (AppUtils.isClickAllowed() == false) return;

        // The host activity must be a MenuActivity; with no authorizations loaded, the user counts
        // as not permitted.
        boolean isPermittedEdit = ((MenuActivity) activity).authorizations != null && Authorizations.isEdit(((MenuActivity) activity).authorizations.getAst());
        if (isPermittedEdit == false) {
            DialogHelper.showWarningDialog(activity, 2131821725);
            return;
        }

        ((MenuActivity) activity).showDefaultLoading();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(clientBuilder);

        // service set up the way the REST client builds it
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
        // Rejects a base URL whose path does not end in a slash, as the exception message states.
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultAdapterFactory = new va.i_2(executor);
        // When the platform flag is set, one more call adapter factory is placed before the
        // default one and one more converter is appended after the given ones; otherwise only the
        // default adapter factory is used.
        int hasJava8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(hasJava8Types != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, hasJava8Types));
        CallbackDispatcher.addInterceptors(allConverters, converterFactories);
        allConverters.addAll(hasJava8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                Collections.unmodifiableList(adapterFactories), executor);
        // Proxy.newProxyInstance accepts only interfaces, so anything else is rejected here with a
        // clearer message.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks AuditApi and the interfaces it extends, breadth first, and throws if any of them
        // declares type parameters, naming both the offending interface and AuditApi.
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
        // Every call on api goes to the proxy's handler, which is built on the service assembled
        // above.
        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));

        // The query asks for the task with this id and the fields the task screen shows.
        GraphQLQuery query = GraphQLQuery.build(Base64Utils.encode(hash));

        // Both outcomes hide the loading view first, since it was shown before the request was
        // queued.
        Callback callback = new Callback<JsonElement>() {
            @Override
            public final void onFailure(Call<JsonElement> call, Throwable throwable) {
                ((MenuActivity) activity).hideLoading();

                DialogHelper.showMessage(activity, throwable.getMessage());
            }

            @Override
            public final void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                ((MenuActivity) activity).hideLoading();

                JsonElement body = response.body();
                Objects.toString(body);
                int code = response.raw().code();
                // Only HTTP 200 is handled as a result; any other code shows a message with the
                // code and goes back.
                if (code == 200) {
                    try {
                        if (body != null) {
                            // If the body is not a JSON object or has no data object, these calls
                            // throw, and the catch below shows the exception message and goes
                            // back.
                            body.getAsJsonObject();

                            JsonElement element = body.getAsJsonObject();
                            element = element.getAsJsonObject().getAsJsonObject("data");
                            element = element.getAsJsonObject().get("audit");
                            // When the audit element is an JsonNull instance, a message is shown
                            // instead of opening the detail screen.
                            if (element instanceof JsonNull) {
                                DialogHelper.showMessage(activity, activity.getString(2131820545, activity.getString(2131820623)));
                            } else {
                                AuditData res = JsonUtils.fromJsonElement(element, AuditData.class);
                                MenuActivity menu = ((MenuActivity) activity);
                                // The audit is handed over through static fields on
                                // TaskDetailFragment; firstLoad is false here and true when the
                                // audit comes from Firestore.
                                TaskDetailFragment.auditData = res;
                                TaskDetailFragment.firstLoad = false;
                                menu.replaceFragmentWithBackStack(new TaskDetailFragment());
                            }
                        } else {
                            DialogHelper.showMessageWithAction(activity, "Response body is null.", new BackClickListener(MyTaskFragment.this, 0));
                        }
                    } catch (Exception ex) {
                        DialogHelper.showMessageWithAction(activity, ex.getMessage(), new BackClickListener(MyTaskFragment.this, 1));
                    }
                } else {
                    DialogHelper.showMessageWithAction(activity, activity.getString(2131821940, code), new BackClickListener(MyTaskFragment.this, 2));
                }
            }
        };
        api.query(query).enqueue(callback);
    }

    /**
     * Reads every question document of the group's audit for the employee id stored in
     * FeatureFlags. On success, SuccessHandler type 0 replaces the audit's questions with them and
     * opens the detail screen; on failure, the error is logged and shown.
     */
    public final void fetchAuditQuestions(AuditWithGroup group){
        String auditId = group.getAudit().getId();
        AuditFirestoreWriter reporter = AppServices.instance.reporter;
        CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing")
                .document(FeatureFlags.getString("employeeId"))
                .collection("auditOnGoing").document(auditId).collection("auditQuestion").get()
                .addOnSuccessListener(
                new SuccessHandler(this, group, 0)
        ).addOnFailureListener(
                new FailureHandler(this, 0)
        );
    }


    /**
     * Rebuilds the list from the cached page each time, with a new adapter. Without a cached page,
     * the empty view is shown and no adapter is set; when binding is null, the list contents
     * change but the views are left alone.
     */
    public final void refreshList() {
        displayedGroups.clear();

        if (MyTasksTabFragment.cachedPage == null) {
            if (binding != null) {
                binding.swipeRefresh.setRefreshing(false);
                binding.tvEmptyList.setVisibility(View.VISIBLE);
                binding.elvTaskList.setVisibility(View.INVISIBLE);
            }
            return;
        }

        switch (filterPosition){
            case 0:
                displayedGroups.addAll(MyTasksTabFragment.cachedPage.getContent());
                break;
            case 1:
                filterByState(AuditStateType.Offline);
                break;
            case 2:
                filterByState(AuditStateType.Open);
                break;
            case 3:
                filterByState(AuditStateType.Progress);
                break;
            case 4:
                filterByState(AuditStateType.Done);
                break;
        }
        if (binding != null) {
            AuditExpandableAdapter adapter = new AuditExpandableAdapter(activity, displayedGroups, 1);
            binding.elvTaskList.setAdapter(adapter);

            binding.swipeRefresh.setRefreshing(false);
            binding.tvEmptyList.setVisibility(displayedGroups.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.elvTaskList.setVisibility(displayedGroups.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }

    }
}
