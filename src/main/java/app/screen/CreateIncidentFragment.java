/*
 * Main tab of the incident form: it shows the reporter, two switches and single-choice chips for
 * branch and event type, all backed by recordData. Event types come from the server through
 * loadEventTypes, which builds an HTTP client and an AuditApi proxy and hands the reply to
 * EventTypesCallback, which fills eventTypeAdapter. Branches come from the logged-in employee in
 * setupViews. Tapping a row opens showSearchDialog, whose list listener gets the chip group to
 * update, while switches and chip close icons write straight back into recordData.
 */
package app.screen;

import android.widget.ArrayAdapter;

import app.adapter.BranchAdapter;
import app.adapter.EventTypeAdapter;
import app.api.AuditApi;
import app.callbacks.CallbackDispatcher;
import app.host.BaseBindingFragment;
import app.audit.filter.SearchItemClickListener;
import app.audit.filter.SearchListRunnable;
import app.audit.filter.SearchTextWatcher;
import app.util.DialogHelper;
import app.chips.ChipFactory;
import app.pager.EventPagerAdapter;
import app.network.AuthInterceptor;
import text.QueryBuilder;

import androidx.appcompat.app.AlertDialog;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.bravofen.audit.databinding.FragmentCreateIncidentBinding;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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

import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

public final class CreateIncidentFragment extends BaseBindingFragment<FragmentCreateIncidentBinding> {

    public EventTypeAdapter eventTypeAdapter;
    public final RecordIncidentData recordData;
    /**
     * Backing list for eventTypeAdapter; it starts empty and is filled only through the adapter by
     * EventTypesCallback.
     */
    public final ArrayList eventTypes = new ArrayList();
    public BranchAdapter branchAdapter;

    public List<Branch> branches;
    /**
     * Backing list for branchAdapter, filled from branches in setupViews.
     */
    public final ArrayList branchItems = new ArrayList();

    public CreateIncidentFragment(RecordIncidentData recordData) {
        this.branches = new ArrayList();
        this.recordData = recordData;
    }

    @Override
    public final void loadEventTypes() {
        // Each call builds its query, client and API proxy from scratch; nothing here is kept
        // between calls.
        GraphQLQuery query = GraphQLQuery.build(QueryBuilder.buildQuery(""));
        // HTTP client with the auth interceptor and second-based timeouts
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
        HttpUrl url = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // A base URL that fails this path check, one not ending in a slash per the message, aborts
        // with IllegalArgumentException before any request is made.
        if (!CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", url));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultFactory = new va.i_2(executor);
        // When platform.a is set, f_2.a goes before the default adapter factory and o_2.a is
        // appended after the converters; otherwise only the default factory is added.
        int hasJava8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(hasJava8Types != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultFactory}) : Collections.singletonList(defaultFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, hasJava8Types));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(hasJava8Types != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        // The converter and adapter lists reach w_2 as unmodifiable views.
        w_2 retrofit = new w_2(client, url, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories),
                executor);
        // The API type and all its super-interfaces must be non-generic interfaces
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        // Breadth-first walk over AuditApi and every interface it extends; the first one with type
        // parameters aborts, and the message names AuditApi when the offender is a
        // super-interface.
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
        // Every call on the proxy is routed to v_2, which holds w_2.
        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));
        EventTypesCallback callback = new EventTypesCallback(this);
        // The reply, success or failure, goes to EventTypesCallback, which refills
        // eventTypeAdapter.
        api.query(query).enqueue(callback);
    }

    @Override
    public final void bindData() {
        // With no employee the reporter line keeps its layout text.
        if (recordData.getEmployee() != null) {
            String fullName = recordData.getEmployee().getFirstName() + " " + recordData.getEmployee().getLastName();
            binding.tvReporting.setText(fullName);
        }
        binding.swJudicial.setChecked(recordData.isJudicial());
        binding.swQuickNotification.setChecked(recordData.isQuick());

        ChipGroup chipBranchGroup = binding.cgBranch;
        // A set branch becomes one closable chip whose close icon, kind 0, clears the branch; with
        // no branch the group is emptied.
        if (recordData.getBranch() != null) {
            Chip chipText = ChipFactory.createChip(chipBranchGroup.getContext(), recordData.getBranch().getName(), true);
            chipText.setOnCloseIconClickListener(new ChipRemoveListener(this, chipBranchGroup, chipText,0));
            chipBranchGroup.addView(chipText);
        } else {
            chipBranchGroup.removeAllViews();
        }

        ChipGroup chipIncidentTypeGroup = binding.cgIncidentType;
        // Same for the event type, with close kind 1.
        if (recordData.getEventType() != null) {
            Chip chipText = ChipFactory.createChip(chipIncidentTypeGroup.getContext(), recordData.getEventType().getName(), true);
            chipText.setOnCloseIconClickListener(new ChipRemoveListener(this, chipIncidentTypeGroup, chipText,1));
            chipIncidentTypeGroup.addView(chipText);
        } else {
            chipIncidentTypeGroup.removeAllViews();
        }
    }

    @Override
    public final void setupListeners() {
        // Type 0 opens the event type search and type 1 the branch search.
        binding.linIncident.setOnClickListener(new SearchOpenListener(this,0));

        binding.linBranch.setOnClickListener(new SearchOpenListener(this,1));

        // Type 0 writes the quick-notification flag and type 1 the judicial flag into recordData
        // on every toggle.
        binding.swQuickNotification.setOnCheckedChangeListener(new SwitchCheckListener(this,0));

        binding.swJudicial.setOnCheckedChangeListener(new SwitchCheckListener(this,1));
    }

    @Override
    public final void setupViews() {

        MenuActivity activity = (MenuActivity) ((MenuActivity) this.activity);
        // Branches come from the employee held by MenuActivity, so the host must be a MenuActivity
        // with an employee set.
        this.branches = activity.employee.getBranches();
        branchItems.addAll(branches);
        eventTypeAdapter = new EventTypeAdapter(this.activity, eventTypes);
        branchAdapter = new BranchAdapter(this.activity, branchItems);
        binding.vpEventItems.setAdapter(new EventPagerAdapter(this));
        binding.vpEventItems.measure(-1, -2);
        // The tab bar takes its tabs from the pager's adapter.
        binding.tlBar.setupWithViewPager(binding.vpEventItems);
    }

    /**
     * searchType tells the shared click and text listeners which list this is: 9 for event types
     * and 4 for branches, as SearchOpenListener passes them.
     */
    public final void showSearchDialog(int searchType, ArrayAdapter adapter, ChipGroup chipGroup, int messageId) {
        DialogSearchDataBinding dialogSearchDataBinding = DialogSearchDataBinding.inflate(getLayoutInflater());

        final AlertDialog dialog = DialogHelper.showSearchDialog(R.mipmap.ic_launcher, dialogSearchDataBinding, adapter, messageId);

        // Picking an item goes to SearchItemClickListener, which gets the dialog, adapter and chip
        // group it needs to update.
        dialogSearchDataBinding.lvSearchList.setOnItemClickListener(new SearchItemClickListener(this, searchType, dialog, dialogSearchDataBinding, adapter, chipGroup,1));

        // Text changes go to SearchTextWatcher with the same adapter.
        dialogSearchDataBinding.tetSearch.addTextChangedListener(new SearchTextWatcher(this, searchType, dialogSearchDataBinding, adapter));

        dialogSearchDataBinding.lvSearchList.post(new SearchListRunnable(dialogSearchDataBinding, adapter, 2));

        // The dialog is shown only after all its listeners are attached.
        dialog.show();
    }


}
