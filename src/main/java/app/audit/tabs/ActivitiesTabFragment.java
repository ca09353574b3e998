/*
 * Shows audits in up to five tabs, one for each audit list the user may read, and loads all of
 * them with one combined query. initData builds the titles of the readable tabs and one list page
 * per tab. initViews wires those pages into a ViewPager and TabLayout and creates the filter
 * state, and initListeners attaches RefreshListener instances to the filter and to the static
 * presenter. fetchAudits turns the current filter into five query fragments and sends them as one
 * request; on success or failure the callback clears the old lists and calls refreshTabs, which
 * hands each list to its page and writes the counts that computeTabCounts derived. The five
 * permission checks run in the same order in initData, computeTabCounts and refreshTabs, which
 * keeps titles, counts and pages at the same indices.
 */
package app.audit.tabs;

import app.api.AuditApi;
import app.audit.filter.ActivitiesFilterFragment;
import app.callbacks.CallbackDispatcher;
import app.common.DateUtils;
import app.host.BaseBindingFragment;
import app.network.AuthInterceptor;
import app.query.BigEndianCodec;
import app.tabs.TabPagerAdapter;
import app.util.DialogHelper;
import app.util.JsonUtils;

import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.enums.PageAllAudits;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.FragmentActivitiesTabBinding;
import com.bravofen.audit.databinding.TabLayoutMyTaskBinding;
import com.google.android.material.tabs.TabLayout;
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

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import va.o_2;
import va.r_2;
import retrofit2.Response;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

public class ActivitiesTabFragment extends BaseBindingFragment<FragmentActivitiesTabBinding> {

    /**
     * Titles of the tabs the user may read, in the fixed order pool, my creations, instant,
     * continuous, planned, with unreadable ones left out.
     */
    public ArrayList tabTitles;
    /**
     * One count string per entry of tabTitles, at the same index; rebuilt by computeTabCounts.
     */
    public String[] tabCounts;
    /**
     * Colours for tabs that are not selected, indexed by tab position rather than by kind of list,
     * so when the pool tab is hidden the first visible tab still takes the first colour; both
     * arrays hold five entries, one per possible tab.
     */
    public final int[] unselectedTabColors = new int[]{R.color.color_orange, R.color.color_pink_500, R.color.color_purple_500, R.color.color_blue_500, R.color.color_green_500};
    public final int[] selectedTabColors = new int[]{R.color.color_orange_500, R.color.color_pink_900, R.color.color_purple_600, R.color.color_blue_800, R.color.color_green_700};
    /**
     * Result of the pool query; this and the four lists below stay null until a response is
     * parsed, and are emptied in place before each new result is applied.
     */
    public AuditWithGroupPageable poolAudits;
    public AuditWithGroupPageable createdAudits;
    public AuditWithGroupPageable instantAudits;
    public AuditWithGroupPageable continuousAudits;
    public AuditWithGroupPageable plannedAudits;
    /**
     * Sent as the page size with each of the five query fragments.
     */
    public final int pageSize = 100;
    /**
     * Current filter selections; created in initViews and read field by field in fetchAudits,
     * where a null field means that field is not filtered.
     */
    public ActivitiesFilterFragment filterState;
    /**
     * One ActivitiesListFragment per tab title, built once in initData and kept on later calls.
     */
    public ArrayList tabPages;

    /**
     * Shared by all instances: each initListeners call replaces it, and onDestroyView clears it
     * only when it still belongs to this fragment.
     */
    public static RefreshListener presenter;

    public ActivitiesTabFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newer instance may already have set its own listener; only this fragment's is dropped.
        if (presenter != null && presenter.fragment == this) {
            presenter = null;
        }
    }

    /**
     * Initial load, with the loading view shown.
     */
    @Override
    public final void loadData() {
        fetchAudits(true);
    }

    /** Fetches every tab again; loading shows the loading view meanwhile. */
    public final void reload(boolean loading) {
        fetchAudits(loading);
    }

    /** Given to each list page, so that a page can reach the tabs that hold it. */
    public static class PageListener {
        public final ActivitiesTabFragment outer;

        public PageListener(ActivitiesTabFragment outer) {
            this.outer = outer;
        }
    }

    @Override
    public final void initData() {
        // Rebuilt from scratch on every call; the five checks below decide both which tabs exist
        // and their order.
        tabTitles = new ArrayList();
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getPot())) {
            tabTitles.add(this.activity.getString(PageAllAudits.POOL.getName()));
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getCrt())) {
            tabTitles.add(this.activity.getString(PageAllAudits.MY_CREATIONS.getName()));
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getRet())) {
            tabTitles.add(this.activity.getString(PageAllAudits.INSTANT.getName()));
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getCot())) {
            tabTitles.add(this.activity.getString(PageAllAudits.CONTINUOUS.getName()));
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getSct())) {
            tabTitles.add(this.activity.getString(PageAllAudits.PLANNED.getName()));
        }
        // Counts come from whatever lists are held now, so before the first response every tab
        // gets "0".
        computeTabCounts();
        // Pages are created only the first time, with the loading view shown; on later calls the
        // existing pages are kept as they are.
        if (tabPages == null) {
            ((MenuActivity) activity).showDefaultLoading();
            tabPages = new ArrayList();
            for (int i = 0; i < tabTitles.size(); i++) {
                // Each page gets its own tab index and the owning fragment.
                ActivitiesListFragment auditListFragment = new ActivitiesListFragment(i, this);
                tabPages.add(auditListFragment);
            }
        }
    }

    @Override
    public final void initListeners() {
        // filterState is assigned in initViews, so this needs initViews to have run first.
        this.filterState.callback = new RefreshListener(this);
        // Each call replaces the static presenter with a listener bound to this instance.
        presenter = new RefreshListener(this);
        binding.vpContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On every page change all tabs are recoloured; e.g. selecting position 1 paints
                // tab 1 with selectedTabColors[1] and tabs 0, 2 and onward with their
                // unselectedTabColors entries.
                for (int i = 0; i < tabTitles.size(); i++) {
                    TabLayout.Tab tab = binding.tlTitles.getTabAt(i);
                    if (tab != null) {

                        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(activity, position == i ? selectedTabColors[i] : unselectedTabColors[i]));
                        // Tabs without a custom view are skipped, since the colour goes on the
                        // custom view's rlTab.
                        if (tab.getCustomView() != null) {
                            TabLayoutMyTaskBinding tabView = TabLayoutMyTaskBinding.bind(tab.getCustomView());
                            tabView.rlTab.setBackground(drawable);
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void initViews() {
        ((MenuActivity) activity).updateBottomBar(4);
        ((MenuActivity) activity).setHeaderTitle(R.string.herader_audit);
        // Each page gets a listener pointing back here, replacing any it had.
        for (Object object:tabPages){
            ((ActivitiesListFragment)object).pageListener = new PageListener(this) {
            };
        }
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), binding.tlTitles, unselectedTabColors, selectedTabColors);
        tabPagerAdapter.addTabs(tabPages, tabTitles);
        binding.vpContainer.setAdapter(tabPagerAdapter);
        // These two listeners keep the ViewPager and the TabLayout in step in both directions:
        // swiping selects the tab and tapping a tab moves the pager.
        binding.vpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tlTitles));
        binding.tlTitles.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.vpContainer));
        // A new filter state is created on each call, so earlier selections are not carried over.
        filterState = new ActivitiesFilterFragment(activity);
    }

    /**
     * Builds one combined query from the filter, sends it asynchronously and leaves the results to
     * the callback, so it returns before any data arrives; it reads filterState without a null
     * check.
     */
    public final void fetchAudits(boolean loading) {
        if (loading) {
            ((MenuActivity) activity).showDefaultLoading();
        }
        // Each value stays null unless its filter is set, and is passed as is to filterQuery for
        // that field.
        String controlEmployeeId = null;
        String respEmployeeId = null;
        String addEmployeeId = null;
        String state = null;
        String priority = null;
        String teamId = null;
        String titleId = null;
        String branchId = null;
        String startDate = null;
        String endDate = null;

        if (filterState.controlEmployee != null) {
            controlEmployeeId = filterState.controlEmployee.getId();
        }

        if (filterState.responsibleEmployee != null) {
            respEmployeeId = filterState.responsibleEmployee.getId();
        }

        if (filterState.reportingEmployee != null) {
            addEmployeeId = filterState.reportingEmployee.getId();
        }

        if (filterState.stateType != null) {
            state = filterState.stateType.name();
        }

        if (filterState.priorityType != null) {
            priority = filterState.priorityType.name();
        }

        if (filterState.team != null) {
            teamId = filterState.team.getId();
        }

        if (filterState.title != null) {
            titleId = filterState.title.getId();
        }

        if (filterState.branch != null) {
            branchId = filterState.branch.getId();
        }

        // Dates are sent as four-digit year, month and day, then a literal T, then hours and
        // minutes; seconds are dropped.
        if (filterState.startDate != null) {
            startDate = DateUtils.format("yyyy-MM-dd'T'HH:mm", filterState.startDate);
        }

        if (filterState.endDate != null) {
            endDate = DateUtils.format("yyyy-MM-dd'T'HH:mm", filterState.endDate);
        }

        // The five fragments are appended in tab order; each names the root field that onResponse
        // later reads from the data object, so the names here and there must match.
        String query = "";
        // Every fragment gets the same filter values and pageSize, so all tabs are filtered alike.
        query += BigEndianCodec.filterQuery("filterWithPaginatePoolAuditWithGroup", pageSize, controlEmployeeId, respEmployeeId, addEmployeeId, state, priority, teamId, titleId, branchId, startDate, endDate);
        query += BigEndianCodec.filterQuery("filterWithPaginateReportedAuditWithGroup", pageSize, controlEmployeeId, respEmployeeId, addEmployeeId, state, priority, teamId, titleId, branchId, startDate, endDate);
        query += BigEndianCodec.filterQuery("filterWithPaginateUnPlannedOnlyRealtimeAuditWithGroup", pageSize, controlEmployeeId, respEmployeeId, addEmployeeId, state, priority, teamId, titleId, branchId, startDate, endDate);
        query += BigEndianCodec.filterQuery("filterWithPaginateUnPlannedOnlyContinuousAuditWithGroup", pageSize, controlEmployeeId, respEmployeeId, addEmployeeId, state, priority, teamId, titleId, branchId, startDate, endDate);
        query += BigEndianCodec.filterQuery("filterWithPaginatePlannedAuditWithGroup", pageSize, controlEmployeeId, respEmployeeId, addEmployeeId, state, priority, teamId, titleId, branchId, startDate, endDate);

        // Build the HTTP client and the Retrofit service for the audit API
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A fresh client and service are built on every fetch, with this interceptor added to the
        // client.
        AuthInterceptor interceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(interceptor);
        // Connect, read and write timeouts are each 60 seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
        // Throws when this check on the base URL's path segments fails; the message ties the check
        // to a trailing slash.
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        // This executor is later handed both to the default adapter factory and to retrofit.
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultAdapterFactory = new va.i_2(callbackExecutor);
        // When platform.a is true, an extra adapter factory is placed before the default one and
        // o_2.a is appended after the converters; when false, only the default adapter factory is
        // used and no converter is appended.
        int java8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(java8Types != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        // Both factory lists are wrapped as unmodifiable before being handed over.
        w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor);
        // Proxy.newProxyInstance below needs an interface, so a class here fails early with this
        // message.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Generic service interfaces (or generic super-interfaces) are rejected
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                // For a super-interface the message also names AuditApi, so the error points back
                // to the service being built.
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every call on api goes through the proxy to its handler, which is built from retrofit.
        final AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(retrofit));
        GraphQLQuery q = GraphQLQuery.build(query);
        // Both paths clear the held lists and then refresh the tabs, so the previous results are
        // no longer shown once the request ends.
        Callback<JsonElement> apiCallback = new Callback<JsonElement>() {
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On failure all lists are left empty, so refreshTabs shows empty pages and zero
                // counts.
                clearAuditLists(ActivitiesTabFragment.this);
                ((MenuActivity) activity).hideLoading();
                DialogHelper.showMessage(activity, t.getMessage());
                refreshTabs(ActivitiesTabFragment.this);
            }

            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Clearing first means a list that is not reassigned below, e.g. after a parse
                // error or a non-200 code, ends up empty rather than showing the previous result.
                clearAuditLists(ActivitiesTabFragment.this);
                ((MenuActivity) activity).hideLoading();
                JsonElement responseBody = response.body();
                // Only status 200 is parsed; any other code shows the failure template with that
                // code and leaves the lists empty.
                if (response.raw().code() == 200) {
                    // A 200 with no body leaves every list as cleared.
                    if (responseBody != null) {
                        // The five lists are read in order; if one throws, those before it keep
                        // their new values and the rest stay emptied.
                        try {
                            poolAudits = JsonUtils.fromJsonElement(responseBody.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("filterWithPaginatePoolAuditWithGroup"), AuditWithGroupPageable.class);
                            createdAudits = JsonUtils.fromJsonElement(responseBody.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("filterWithPaginateReportedAuditWithGroup"), AuditWithGroupPageable.class);
                            instantAudits = JsonUtils.fromJsonElement(responseBody.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("filterWithPaginateUnPlannedOnlyRealtimeAuditWithGroup"), AuditWithGroupPageable.class);
                            continuousAudits = JsonUtils.fromJsonElement(responseBody.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("filterWithPaginateUnPlannedOnlyContinuousAuditWithGroup"), AuditWithGroupPageable.class);
                            plannedAudits = JsonUtils.fromJsonElement(responseBody.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("filterWithPaginatePlannedAuditWithGroup"), AuditWithGroupPageable.class);
                        } catch (Exception ex) {
                            DialogHelper.showMessage(activity, ex.getMessage());
                        }
                    }
                } else {
                    DialogHelper.showMessage(activity, getString(R.string.template_failure, response.raw().code()));
                }
                // Runs after every response, including errors, so counts and pages match the lists
                // now held.
                refreshTabs(ActivitiesTabFragment.this);
            }
        };
        api.query(q).enqueue(apiCallback);
    }

    /**
     * Empties the lists in place. Any list that is still null is skipped.
     */
    public static void clearAuditLists(ActivitiesTabFragment fragment) {
        if (fragment.poolAudits != null) {
            fragment.poolAudits.getContent().clear();
        }
        if (fragment.createdAudits != null) {
            fragment.createdAudits.getContent().clear();
        }
        if (fragment.instantAudits != null) {
            fragment.instantAudits.getContent().clear();
        }
        if (fragment.continuousAudits != null) {
            fragment.continuousAudits.getContent().clear();
        }
        if (fragment.plannedAudits != null) {
            fragment.plannedAudits.getContent().clear();
        }
    }

    /**
     * Counts the audits in a result: Audit, PlannedAudit, ContinuousAudit and ControlAudit entries
     * count 1 each, and any other entry adds the number of audits in its group; e.g. one Audit
     * plus a group of 3 gives "4", and a null result gives "0".
     */
    public static String countAudits(AuditWithGroupPageable audits) {
        int count = 0;
        if (audits != null) {
            for (AuditWithGroup auditWithGroup : audits.getContent()) {
                if (auditWithGroup.getType() == AuditWithGroupType.Audit || auditWithGroup.getType() == AuditWithGroupType.PlannedAudit || auditWithGroup.getType() == AuditWithGroupType.ContinuousAudit || auditWithGroup.getType() == AuditWithGroupType.ControlAudit) {
                    ++count;
                } else {
                    count += auditWithGroup.getAuditGroup().getAudits().size();
                }
            }
        }
        return String.valueOf(count);
    }

    /**
     * Recomputes the counts first, then hands each readable list to the next page index, so pages
     * line up with tabTitles and tabCounts.
     */
    public static void refreshTabs(ActivitiesTabFragment fragment) {
        fragment.computeTabCounts();
        int index = 0;
        // index only advances for readable tabs; e.g. with the pool tab hidden, created audits go
        // to page 0.
        if (Authorizations.isRead(((MenuActivity) fragment.activity).authorizations.getPot())) {
            ((ActivitiesListFragment) fragment.tabPages.get(index)).displayPage(fragment.poolAudits);
            index++;
        }
        if (Authorizations.isRead(((MenuActivity) fragment.activity).authorizations.getCrt())) {
            ((ActivitiesListFragment) fragment.tabPages.get(index)).displayPage(fragment.createdAudits);
            index++;
        }
        if (Authorizations.isRead(((MenuActivity) fragment.activity).authorizations.getRet())) {
            ((ActivitiesListFragment) fragment.tabPages.get(index)).displayPage(fragment.instantAudits);
            index++;
        }
        if (Authorizations.isRead(((MenuActivity) fragment.activity).authorizations.getCot())) {
            ((ActivitiesListFragment) fragment.tabPages.get(index)).displayPage(fragment.continuousAudits);
            index++;
        }

        // The last tab needs no increment.
        if (Authorizations.isRead(((MenuActivity) fragment.activity).authorizations.getSct())) {
            ((ActivitiesListFragment) fragment.tabPages.get(index)).displayPage(fragment.plannedAudits);
        }
        for (int i = 0; i < fragment.tabTitles.size(); i++) {
            TabLayout.Tab tab = fragment.binding.tlTitles.getTabAt(i);
            if (tab != null) {
                TabLayoutMyTaskBinding tabView = TabLayoutMyTaskBinding.bind(tab.getCustomView());
                // Writes each count into the tvCount of the tab's custom view at the same index.
                tabView.tvCount.setText(String.valueOf(fragment.tabCounts[i]));
            }
        }
    }

    /**
     * Same checks in the same order as initData, so tabCounts[i] belongs to tabTitles.get(i); e.g.
     * if only the pool and planned tabs are readable, tabCounts holds the pool count, then the
     * planned count.
     */
    public final void computeTabCounts() {
        // Sized from tabTitles, so initData must have built the titles first.
        tabCounts = new String[tabTitles.size()];
        int index = 0;
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getPot())) {
            tabCounts[index] = countAudits(poolAudits);
            index++;
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getCrt())) {
            tabCounts[index] = countAudits(createdAudits);
            index++;
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getRet())) {
            tabCounts[index] = countAudits(instantAudits);
            index++;
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getCot())) {
            tabCounts[index] = countAudits(continuousAudits);
            index++;
        }

        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getSct())) {
            tabCounts[index] = countAudits(plannedAudits);
        }
    }

}
