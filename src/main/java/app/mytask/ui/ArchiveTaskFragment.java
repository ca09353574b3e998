package app.mytask.ui;

import android.view.View;
import app.adapter.AuditExpandableAdapter;
import app.api.AuditApi;
import app.callbacks.CallbackDispatcher;
import app.host.BaseBindingFragment;
import app.network.AuthInterceptor;
import app.util.DialogHelper;

import android.os.BaseBundle;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import app.encoding.Base64Utils;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.FragmentArchiveTabListBinding;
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
import okhttp3.internal.Util;

import va.c_2;
import va.f_2;
import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

/**
 * One tab of the archive list. It shows ArchiveFragment.pageable, optionally narrowed to a single
 * audit state.
 */
public class ArchiveTaskFragment extends BaseBindingFragment<FragmentArchiveTabListBinding> {
    /**
     * Argument key for this tab's state filter. The class-name prefix keeps it apart from other
     * extras.
     */
    public static final String POSITION_EXTRA_KEY = ArchiveTaskFragment.class.getName().concat("_EXTRA_MY_TASK_POSITION");
    public ArchiveFragment.Listener listener;
    public int stateFilter;
    /**
     * Backs the expandable adapter, and child click positions index into it, so it is rebuilt
     * together with the adapter.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void setupListeners() {
        binding.swipeRefresh.setOnRefreshListener(new CalendarCellFilter(this, 0));
        binding.elvTaskList.setOnGroupExpandListener(new GroupExpandListener(this, 0));
        binding.elvTaskList.setOnGroupCollapseListener(new GroupCollapseListener(this, 0));
        binding.elvTaskList.setOnChildClickListener(new ChildClickListener(this, 0));
    }

    @Override
    public final void setupViews() {
        // Without arguments stateFilter keeps 0, and getInt also yields 0 for a missing key, so
        // the tab then shows every item.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            stateFilter = arguments.getInt(POSITION_EXTRA_KEY);
        }
        binding.swipeRefresh.setColorSchemeColors(-16711936, -65536, -16776961);
        refreshList();
    }

    // Keeps single audits in the given state; audit groups are copied with only matching audits, empty ones dropped
    public final void filterByState(AuditStateType state) {
        // Appends to items without clearing; refreshList clears first. Every type other than Audit
        // is treated as a group and needs a non-null audit group.
        for (AuditWithGroup group : ArchiveFragment.pageable.getContent()) {
            AuditWithGroupType groupType = group.getType();
            AuditWithGroupType auditType = AuditWithGroupType.Audit;
            ArrayList items = this.items;
            if (groupType == auditType) {
                if (group.getAudit().getLastState() == state) {
                    items.add(group);
                }
                continue;
            }
            // Filtering into a copy leaves the groups in ArchiveFragment.pageable unchanged. The
            // audit objects themselves are shared.
            AuditWithGroup newGroup = new AuditWithGroup();
            newGroup.setId(group.getId());
            newGroup.setType(group.getType());
            newGroup.setDescription(group.getDescription());
            AuditGroup newAuditGroup = new AuditGroup();
            newAuditGroup.setId(group.getAuditGroup().getId());
            newAuditGroup.setName(group.getAuditGroup().getName());
            newAuditGroup.setPercent(group.getAuditGroup().getPercent());
            newAuditGroup.setPlan(group.getAuditGroup().getPlan());
            newAuditGroup.setTag(group.getAuditGroup().getTag());
            newAuditGroup.setAudits(new ArrayList<>());
            for (AuditData audit : group.getAuditGroup().getAudits()) {
                if (audit.getLastState() == state) {
                    newAuditGroup.getAudits().add(audit);
                }
            }
            newGroup.setAuditGroup(newAuditGroup);
            // A group whose audits are Done, Fail, Done keeps two when filtered by Done and is
            // dropped when filtered by Cancel.
            if (newAuditGroup.getAudits().size() > 0) {
                items.add(newGroup);
            }
        }
    }

    // Builds the API client inline and requests the audit with the given id
    public final void fetchAudit(String auditId) {
        // Without read rights on getArt() only a warning is shown and no loading indicator starts.
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getArt())) {
            ((MenuActivity) activity).showDefaultLoading();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            AuthInterceptor authInterceptor = new AuthInterceptor();
            builder.addInterceptor(authInterceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(60, unit);
            builder.readTimeout(60, unit);
            builder.writeTimeout(60, unit);
            OkHttpClient client = new OkHttpClient(builder);
            r_2 platform = r_2.c;
            ArrayList adapters = new ArrayList<>();
            ArrayList baseAdapters = new ArrayList<>();
            HttpUrl url = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
            // The base URL must end in "/", otherwise construction stops with
            // IllegalArgumentException.
            if (!CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
                throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", url));
            }
            Executor executor = CallbackDispatcher.createExecutor(new Gson(), adapters, platform);
            ArrayList callAdapterFactories = new ArrayList<>(baseAdapters);
            i_2 callAdapterFactory = new i_2(executor);
            int platformFlag = platform.a ? 1 : 0;
            callAdapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new c_2.a_2[]{f_2.a, callAdapterFactory}) : Collections.singletonList(callAdapterFactory));
            ArrayList interceptors = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(adapters, 1, platformFlag));
            CallbackDispatcher.addInterceptors(interceptors, adapters);
            interceptors.addAll(platformFlag != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
            w_2 apiClient = new w_2(client, url, Collections.unmodifiableList(interceptors), Collections.unmodifiableList(callAdapterFactories),
                    executor);
            if (!AuditApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // AuditApi and every interface it extends are walked breadth-first. Any of them
            // declaring type parameters aborts with IllegalArgumentException.
            ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
            while (!deque.isEmpty()) {
                Class current = (Class) deque.removeFirst();
                if (current.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(current.getName());
                    if (current != AuditApi.class) {
                        CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(deque, current.getInterfaces());
            }
            AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                    new v_2(apiClient));
            GraphQLQuery query = GraphQLQuery.build(Base64Utils.encode(auditId));
            AuditCallback callback = new AuditCallback(this);
            // The response arrives in AuditCallback, which hides the loading indicator started
            // above.
            api.query(query).enqueue(callback);
        } else {
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }

    /**
     * Rebuilds the list from ArchiveFragment.pageable and installs a fresh adapter each time.
     */
    public final void refreshList() {
        ArrayList items = this.items;
        // Cleared first because filterByState only appends.
        items.clear();
        AuditWithGroupPageable pageable = ArchiveFragment.pageable;
        // With no data loaded, the refresh spinner stops and the empty message shows.
        if (pageable == null) {
            if (this.binding != null) {
                this.binding.swipeRefresh.setRefreshing(false);
                this.binding.tvEmptyList.setVisibility(View.VISIBLE);
                this.binding.elvTaskList.setVisibility(View.INVISIBLE);
            }
            return;
        }
        int filter = this.stateFilter;
        // Filter 0 shows all, 1 Done, 2 Cancel, 3 Fail and 4 Close. Any other value leaves the
        // list empty.
        if (filter != 0) {
            if (filter != 1) {
                if (filter != 2) {
                    if (filter != 3) {
                        if (filter == 4) {
                            filterByState(AuditStateType.Close);
                        }
                    } else {
                        filterByState(AuditStateType.Fail);
                    }
                } else {
                    filterByState(AuditStateType.Cancel);
                }
            } else {
                filterByState(AuditStateType.Done);
            }
        } else {
            items.addAll(pageable.getContent());
        }
        // A null binding skips only the view updates; items are still rebuilt.
        if (this.binding != null) {
            AuditExpandableAdapter adapter = new AuditExpandableAdapter(activity, items, 0);
            this.binding.elvTaskList.setAdapter(adapter);
            this.binding.swipeRefresh.setRefreshing(false);
            this.binding.tvEmptyList.setVisibility(items.size() > 0 ? View.INVISIBLE : View.VISIBLE);
            this.binding.elvTaskList.setVisibility(items.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
