/*
 * Shows five task tabs, each a MyTaskFragment page, whose counts come from a static page of audit
 * entries shared by every instance. loadAudits empties that page and refills it with Offline
 * entries built from the activity's issues. When a branch id is set and the activity flag allows
 * it, loadAudits then sends a GraphQL query through a proxied AuditApi and MultiCallback handles
 * the reply; otherwise it refreshes the counts at once. Scan results arrive in onActivityResult,
 * which routes each code type to searchTag. searchTag filters the activity's tags to the current
 * branch and hands them to TagAuditLookupTask, whose Caller lets it reach this fragment again.
 * setupTabs must run before updateTabCounts, because it creates tabTitles and tabFragments.
 */
package app.audit.tasks;

import app.util.TextHelper;
import app.util.DialogHelper;
import helpers.ResultDialogRunnable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.viewpager.widget.ViewPager;
import app.media.SoundPlayer;
import app.prefs.FeatureFlags;
import app.common.ListUtils;

import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.host.BaseBindingFragment;
import app.query.BigEndianCodec;
import app.api.AuditApi;
import app.adapter.MultiTypeAuditAdapter;
import app.audit.signin.MultiCallback;
import audit.task.TagAuditLookupTask;
import app.network.AuthInterceptor;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.enums.TagType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.LocCoordinate;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.TagFind;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.DialogTagCodeResultAuditBinding;
import com.bravofen.audit.databinding.FragmentMyTasksTabBinding;
import com.bravofen.audit.databinding.TabLayoutMyTaskBinding;
import com.google.android.material.tabs.TabLayout;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.o_2;
import va.v_2;
import com.google.gson.Gson;

public class MyTasksTabFragment extends BaseBindingFragment<FragmentMyTasksTabBinding> {

    /**
     * Static, so every instance of this fragment shares it and it outlives view re-creation;
     * loadAudits rebuilds its content, and computeCounts and countByState read it.
     */
    public static final AuditWithGroupPageable cachedPage = new AuditWithGroupPageable();

    public String[] tabTitles;
    /**
     * Parallel to tabTitles: index 0 counts all audits, 1 the Offline entries, and 2 to 4 the
     * Open, Progress and Done audits, held as strings ready for the tab views; computeCounts
     * rebuilds it.
     */
    public String[] tabCounts;
    public ArrayList<MyTaskFragment> tabFragments;

    public final int pageSize = 100;
    /**
     * Same value as pageSize, 100, and sent as rowsPerPage in the page-0 query, so one request
     * returns at most 100 rows.
     */
    public final int rowsPerPage = pageSize;

    /**
     * Color resource ids in tab order, indexed by tab position in onPageSelected, so both color
     * arrays must keep as many entries as tabTitles, which is five.
     */
    public final int[] activeTabColors = {
            2131099940,
            2131099945,
            2131099943,
            2131099941,
            2131099944};

    public final int[] inactiveTabColors = {
            2131099880,
            2131099886,
            2131099884,
            2131099881,
            2131099885};

    /**
     * Serves the pre-built tab fragments by position. getCount uses tabTitles.length, so
     * tabFragments must hold at least that many entries before the pager asks for items.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public final int getCount() {
            return tabTitles.length;
        }
    }

    public MyTasksTabFragment() {
        // Required empty public constructor
    }

    /**
     * The fragment that started a tag lookup and the scanned code, which the not-found message
     * shows.
     */
    public static final class Caller {
        public final MyTasksTabFragment fragment;
        public final String label;

        public Caller(MyTasksTabFragment fragment, String label) {
            this.fragment = fragment;
            this.label = label;
        }
    }

    @Override
    public final void onViewReady() {
        // Posted to the pager's queue so that it runs after the view is attached; onShown posts
        // the same runnable type with 0 instead of 1.
        binding.vpContainer.post(new TabSetupRunnable(this, 1));
    }

    @Override
    public final void setupTabs() {
        ((MenuActivity) activity).showDefaultLoading();
        // Starts from an empty list, so computeCounts below sees zero entries rather than an
        // earlier load; loadAudits fills the list later.
        cachedPage.setContent(new ArrayList<AuditWithGroup>());

        // The order of these titles fixes what each index means in tabCounts and in both color
        // arrays.
        tabTitles = new String[5];

        tabTitles[0] = getString(2131820585);
        tabTitles[1] = getString(2131821973);
        tabTitles[2] = getString(AuditStateType.Open.name);
        tabTitles[3] = getString(AuditStateType.Progress.name);
        tabTitles[4] = getString(AuditStateType.Done.name);

        // computeCounts sizes tabCounts from tabTitles, so this call has to come after the titles
        // are set.
        computeCounts();

        // Create the tab fragments only once
        if (tabFragments == null) {

            ((MenuActivity) activity).showDefaultLoading();

            // Each page gets its index under positionExtraKey, so the page at position i knows
            // which tab it serves. The null guard keeps the existing fragments when setupTabs runs
            // again.
            tabFragments = new ArrayList<>();
            for (int i = 0; i < tabTitles.length; i++) {
                MyTaskFragment fragment = new MyTaskFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(MyTaskFragment.positionExtraKey, i);
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
            }
        }
    }

    @Override
    public final void setupListeners() {

        binding.vpContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {

                // Change the tab background
                for (int i = 0; i < tabTitles.length; i++) {
                    TabLayout.Tab tab = binding.tlTitles.getTabAt(i);
                    if (tab != null) {
                        // The selected position takes inactiveTabColors[i] and every other tab
                        // takes activeTabColors[i].
                        ColorDrawable colorDrawable = (position == i) ?
                                new ColorDrawable(ContextCompat.getColor(activity, inactiveTabColors[i])) :
                                new ColorDrawable(ContextCompat.getColor(activity, activeTabColors[i]));

                        View tabCustomView = tab.getCustomView();
                        if (tabCustomView != null) {
                            // The background is set on rlTab inside the tab's custom layout, so
                            // tabs without a custom view are left unchanged.
                            TabLayoutMyTaskBinding layoutMyTaskBinding = TabLayoutMyTaskBinding.bind(tabCustomView);
                            layoutMyTaskBinding.rlTab.setBackground(colorDrawable);
                        }
                    }
                }
            }
        });

        // Clicks on speed-dial menu items go to SpeedDialActionListener together with this
        // fragment.
        binding.fabTags.addOnMenuItemClickListener(new SpeedDialActionListener(this, 0));
    }

    @Override
    public final void onShown() {
        ((MenuActivity) activity).updateBottomBar(6);
        ((MenuActivity) activity).setHeaderTitle(2131821765);
        // Tab setup runs again each time the fragment is shown, not only when the view is first
        // ready.
        binding.vpContainer.post(new TabSetupRunnable(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK carries scan data. Result codes 2000 and 2001 play a sound and show an
        // error snackbar, and any other result does nothing here before it passes to super.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> codes;

            if (data != null) {
                switch (requestCode) {
                    // Every request code reads its payload from the "CODE" extra, but the payload
                    // type differs: a string for 1004 and 1003, a string list for 1001, a
                    // LocCoordinate for 1000 and a ScanResult list for 1002.
                    case 1004:
                        String qrCode = data.getStringExtra("CODE");
                        if (qrCode != null) {
                            searchTag(qrCode, TagType.Qr);
                        }
                        break;

                    case 1003:
                        String tagCode = data.getStringExtra("CODE");
                        if (tagCode != null) {
                            searchTag(tagCode, TagType.Nfc);
                        }
                        break;

                    case 1001:
                        codes = data.getStringArrayListExtra("CODE");
                        // With no codes an OK dialog is shown, one code is searched directly, and
                        // two or more let the user pick one from a list through TagSelectHandler.
                        if (codes == null || codes.isEmpty()) {
                            DialogHelper.showOkDialog(activity, 2131820636, null);
                        } else if (codes.size() == 1) {
                            searchTag(codes.get(0), TagType.Beacon);
                        } else {
                            DialogHelper.showListDialog(activity, 2131230991, 2131820635, codes,
                                    new TagSelectHandler(this, codes, 0));
                        }
                        break;

                    case 1000:
                        LocCoordinate coordinate = (LocCoordinate) data.getSerializableExtra("CODE");
                        if (coordinate != null) {
                            // GPS tags are searched by a "lat:log" string; for example, latitude
                            // 41.0 and longitude 29.0 give "41.0:29.0".
                            searchTag(coordinate.getLat() + ":" + coordinate.getLog(), TagType.Gps);
                        }
                        break;

                    case 1002:
                        ArrayList<ScanResult> wifis;
                        wifis = data.getParcelableArrayListExtra("CODE");

                        if (wifis == null || wifis.isEmpty()) {
                            DialogHelper.showOkDialog(activity, 2131822058, null);
                        } else {
                            // The list shows SSIDs, but the handler gets the BSSIDs at the same
                            // indices, so a chosen row maps to its BSSID by position.
                            codes = new ArrayList<>();
                            ArrayList<String> macs = new ArrayList<>();
                            for (ScanResult w : wifis) {
                                codes.add(w.SSID);
                                macs.add(w.BSSID);
                            }

                            DialogHelper.showListDialog(activity, 2131230995, 2131822057, codes,
                                    new TagSelectHandler(this, macs, 1));
                        }
                        break;
                }
            }
        } else if (resultCode == 2000) {
            SoundPlayer.play(2131755016);
            DialogHelper.showErrorSnackbar(activity, binding.vpContainer, 2131821694);
        } else if (resultCode == 2001) {
            SoundPlayer.play(2131755016);
            DialogHelper.showErrorSnackbar(activity, binding.vpContainer, 2131821753);
        }

        // Runs on every path, so the base class also sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void showTagResult(List<AuditData> cachedActivities) {
        // When the lookup found no audits, a warning is shown instead of the result dialog.
        if (ListUtils.isNotEmpty(cachedActivities)) {
            MultiTypeAuditAdapter adapter = new MultiTypeAuditAdapter(activity, 1);
            adapter.addAll(cachedActivities);

            // Load UI
            final DialogTagCodeResultAuditBinding resultBinding = DialogTagCodeResultAuditBinding.inflate(getLayoutInflater());

            final BaseActivity<?> host = activity;
            String message = getString(2131820626);
            String dialogPrimaryButtonText = getString(2131821900);
            final TaskResultListener listener = new TaskResultListener(0, this, adapter);
            // Posted to the main looper, so the dialog is built on the UI thread whichever thread
            // calls this method.
            new Handler(Looper.getMainLooper()).post(new ResultDialogRunnable(host, message, resultBinding, adapter, dialogPrimaryButtonText, listener));
        } else {
            DialogHelper.showWarningMessage(activity, getString(2131821690));
        }
    }

    public final void searchTag(String code, TagType tagType) {
        // The loading indicator is shown here but not hidden by this method.
        activity.showDefaultLoading();

        // Get and filter the tags by branch
        ArrayList<Tag> tags = new ArrayList<>(((MenuActivity) activity).tags);
        if (ListUtils.isNotEmpty(tags)) {
            Iterator iterator = tags.iterator();

            // Keeps only tags whose branch id equals the stored "branchId"; for example, with tags
            // from branches A and B and branchId A, only A's tags are sent.
            while (iterator.hasNext())
                if (!((Tag) iterator.next()).getBranch().getId().equals(FeatureFlags.getString("branchId")))
                    iterator.remove();
        }

        TagFind find = new TagFind();
        find.setTagCode(code);
        find.setTagType(tagType);
        find.setTagList(tags);

        TagAuditLookupTask lookupTask = new TagAuditLookupTask();
        // The caller is how the lookup task reaches this fragment with its result.
        lookupTask.caller = new Caller(this, code);
        // The filter object carries the code, type and branch-filtered tags, and the result comes
        // back through the Caller, which keeps the code for the not-found message.
        lookupTask.execute(find);
    }

    /**
     * Wraps each ongoing audit (kept on this device until the server has it) in an Offline entry
     * under its container's id, or its own id when it has no container.
     */
    public static ArrayList<AuditWithGroup> offlineEntries(List<AuditData> ongoing) {
        ArrayList<AuditWithGroup> entries = new ArrayList<>();
        for (AuditData audit : ongoing) {
            AuditWithGroup entry = new AuditWithGroup();
            // For example, audit 7 inside container 3 gets id 3, while an audit with no container
            // keeps id 7.
            entry.setId(audit.getContainer() != null ? audit.getContainer().getId() : audit.getId());
            entry.setType(AuditWithGroupType.Offline);
            entry.setAudit(audit);
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Loads the audits cached by the activity and, when online, requests them from the server
     */
    public final void loadAudits(boolean withLoadingBar) {
        // Clearing first means each load replaces the earlier entries instead of adding to them.
        if (cachedPage != null)
            cachedPage.getContent().clear();

        // The ongoing audits the activity holds show at once, as Offline entries ordered by
        // AuditWithGroup's natural ordering, before any server reply.
        ArrayList<AuditWithGroup> cachedActivities = offlineEntries(((MenuActivity) activity).issues);
        if (ListUtils.isNotEmpty(cachedActivities)) {
            cachedPage.getContent().addAll(cachedActivities);
            Collections.sort(cachedPage.getContent());
        }

        // With no branch selected no query is built, so the counts refresh from the Offline
        // entries alone and the loading indicator is hidden.
        if (TextHelper.isBlank(FeatureFlags.getString("branchId"))) {
            updateTabCounts();
            activity.hideLoading();
            return;
        }

        // The server request is made only when the activity's nightModeEnabled flag is set;
        // otherwise the counts refresh from local data and a snackbar is shown.
        if (((MenuActivity) activity).nightModeEnabled) {

            if (withLoadingBar) {
                ((MenuActivity) activity).showDefaultLoading();
            }

            //language=GraphQL
            final String GET_ALL_AUDITS_PAGE_COUNT_ONLY =
                    "filterWithPaginateAssignedAuditWithGroup(" +
                            "    criteria: {" +
                            "      description: null " +
                            "      offline: false " +
                            "      branch: \"" + FeatureFlags.getString("branchId") + "\"" +
                            "    }" +
                            "    pagination: {" +
                            "      page: 0" +
                            "      rowsPerPage: " + rowsPerPage +
                            "      descending: true" +
                            "      sortBy: \"updatedDateTime\"" +
                            "    }" +
                            "  ) {" +
                            "    pageInfo {" +
                            "      totalPages" +
                            "      totalElements" +
                            "      numberOfElements" +
                            "      pageNumber" +
                            "      pageSize" +
                            "    }" +
                            BigEndianCodec.CONTENT +
                            "  }";

            // Build the HTTP client with a 60 second timeout
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Every request passes through AuthInterceptor before it is sent.
            clientBuilder.addInterceptor(new AuthInterceptor());
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect, read and write each get a 60-second timeout.
            clientBuilder.connectTimeout(60, unit);
            clientBuilder.readTimeout(60, unit);
            clientBuilder.writeTimeout(60, unit);
            OkHttpClient client = new OkHttpClient(clientBuilder);

            // Build the REST adapter for the audit server
            va.r_2 platform = va.r_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
            // The base URL's last path segment must be empty, meaning it ends in "/"; otherwise
            // construction stops with an IllegalArgumentException.
            if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
            }
            Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            va.i_2 defaultAdapterFactory = new va.i_2(executor);
            // When the platform flag is set, an extra adapter factory goes before the default one
            // and an extra converter is appended after the given ones; otherwise only the default
            // adapter factory is used.
            int withExtras = platform.a ? 1 : 0;
            adapterFactories.addAll(withExtras != 0
                    ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            // Sized for the given converter factories plus the extras.
            ArrayList allConverters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, withExtras));
            CallbackDispatcher.addInterceptors(allConverters, converterFactories);
            allConverters.addAll(withExtras != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
            // The factory lists are wrapped as unmodifiable views, so they cannot be changed
            // through the adapter.
            va.w_2 restAdapter = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                    Collections.unmodifiableList(adapterFactories), executor);

            // Create the API proxy
            if (!AuditApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Walks AuditApi and every interface it extends in breadth-first order and rejects any
            // generic one; for example, if AuditApi extended Base<T>, the message would name Base
            // as an interface of AuditApi.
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
            // Each call on the proxy is routed to the handler built from restAdapter.
            final AuditApi async = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                    new Class[]{AuditApi.class}, new v_2(restAdapter));
            // The page-0 query is sent asynchronously, and MultiCallback receives the reply along
            // with this fragment and 5.
            async.query(GraphQLQuery.build(GET_ALL_AUDITS_PAGE_COUNT_ONLY))
                    .enqueue(new MultiCallback(this, 5));

        } else {
            activity.hideLoading();
            updateTabCounts();

            // Instead of a server request, a snackbar shows a resource string read through the
            // activity.
            DialogHelper.showSnackbar(activity, binding.vpContainer,
                    activity.getString(2131820694),
                    -1, false, 2131099724, false);
        }
    }

    /**
     * Plain Audit entries count once when their last state matches, Offline entries never count,
     * and any other type is read as a group whose audits are each checked. For example, one Open
     * audit plus a group with two Open audits and one Done audit gives "3" for Open.
     */
    public static String countByState(AuditStateType stateType) {
        int count = 0;
        if (cachedPage != null && cachedPage.getContent() != null)
            for (AuditWithGroup d : cachedPage.getContent()) {
                if (d.getType() == AuditWithGroupType.Audit) {
                    if (d.getAudit().getLastState() == stateType)
                        count++;
                } else if (d.getType() == AuditWithGroupType.Offline) {
                    // skip
                } else {
                    List<AuditData> audit = d.getAuditGroup().getAudits();
                    for (AuditData a : audit) {
                        if (a.getLastState() == stateType)
                            count++;
                    }
                }
            }

        return String.valueOf(count);
    }

    /**
     * Hides the loading and shows the error with its details
     */
    public final void showError(String message) {
        // Hides the loading indicator, then shows a warning that joins two resource strings, with
        // the given message after a colon.
        activity.hideLoading();
        DialogHelper.showWarningMessage(activity, activity.getString(2131821512)
                + "\n\n " + activity.getString(2131821507) + ": " + message);
    }

    /**
     * Needs setupTabs to have run first, since it loops over tabFragments and tabTitles, and it
     * needs the tab views to exist.
     */
    public final void updateTabCounts() {

        // Recompute the counts
        computeCounts();

        // Update the data for all the tabs
        for (MyTaskFragment f : tabFragments) {
            // Each page reloads its list from the shared page.
            f.refreshList();
        }

        // Update the counts shown on each tab
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tlTitles.getTabAt(i);
            if (tab != null) {
                View tabCustomView = tab.getCustomView();
                // Binds the tab's custom layout so its count text can be set.
                TabLayoutMyTaskBinding layoutMyTaskBinding = TabLayoutMyTaskBinding.bind(tabCustomView);
                layoutMyTaskBinding.tvCount.setText(tabCounts[i]);
            }
        }
    }

    public final void computeCounts() {
        tabCounts = new String[tabTitles.length];

        // Count all audits
        int allAuditsCount = 0;
        if (cachedPage != null && cachedPage.getContent() != null) {
            for (AuditWithGroup auditWithGroup : cachedPage.getContent()) {
                // Audit and Offline entries add one each, and any other entry adds the size of its
                // group; for example, two audits, one Offline entry and a group of 4 give 7.
                if (auditWithGroup.getType() == AuditWithGroupType.Audit ||
                        auditWithGroup.getType() == AuditWithGroupType.Offline) {
                    allAuditsCount++;
                } else {
                    allAuditsCount += auditWithGroup.getAuditGroup().getAudits().size();
                }
            }
        }
        tabCounts[0] = String.valueOf(allAuditsCount);

        // Calculate offline audits
        int offline = 0;
        for (AuditWithGroup auditWithGroup : cachedPage.getContent()) {
            if (auditWithGroup.getType() == AuditWithGroupType.Offline) {
                offline++;
            }
        }
        // Tabs 2 to 4 count by last state, so Offline entries appear only in tabs 0 and 1.
        tabCounts[1] = String.valueOf(offline);

        // Do a simple loop to count each by status
        tabCounts[2] = countByState(AuditStateType.Open);
        tabCounts[3] = countByState(AuditStateType.Progress);
        tabCounts[4] = countByState(AuditStateType.Done);
    }
}
