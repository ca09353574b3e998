/*
 * Shows the list of recorded incidents, narrowed by the options held in an IncidentFilterDialog.
 * onInit sets the title and refresh colours, then creates the filter seeded with the activity's
 * employee. onViewReady wires swipe refresh, the filter's branchChooser and item clicks, and
 * publishes a refresh listener in a static field. onLoad and every refresh call loadIncidents,
 * which turns the filter into a GraphQL query for the first 100 incidents, builds a fresh client
 * and API proxy, and hands the response to a MultiCallback. onViewReady dereferences filter, so
 * onInit must have run first.
 */
package app.incident;

import app.api.AuditApi;
import app.audit.archive.ArchiveItemClickListener;
import app.common.DateUtils;
import app.audit.filter.IncidentFilterDialog;
import app.host.BaseBindingFragment;
import app.network.AuthInterceptor;
import app.audit.signin.MultiCallback;
import app.callbacks.CallbackDispatcher;

import android.graphics.Color;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.incident.RecordIncidentPageable;
import com.bravofen.audit.databinding.FragmentIncidentBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit2.Call;
import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

@SuppressWarnings("ConstantConditions, unchecked")
public class IncidentListFragment extends BaseBindingFragment<FragmentIncidentBinding> {

    /**
     * Static, so a reload can be triggered without a reference to this fragment. It holds
     * whichever instance last ran onViewReady, and onDestroyView clears it.
     */
    public static IncidentRefreshListener refreshListener;
    /**
     * Kept so onDestroyView can tell whether the static field still points at this fragment's
     * listener.
     */
    private IncidentRefreshListener ownRefreshListener;
    public IncidentFilterDialog filter;
    public RecordIncidentPageable pageable;
    public final ArrayList incidents = new ArrayList();

    @Override
    public final void onLoad() {
        loadIncidents();
    }

    @Override
    public final void onViewReady() {
        // Three separate IncidentRefreshListener instances are created, one each for the static
        // field, the filter and the swipe layout. All of them call loadIncidents on this same
        // fragment.
        ownRefreshListener = new IncidentRefreshListener(this);
        refreshListener = ownRefreshListener;
        // Gives the filter a listener whose onRefresh reloads this list.
        filter.branchChooser = new IncidentRefreshListener(this);
        binding.swipeRefresh.setOnRefreshListener(new IncidentRefreshListener(this));
        binding.lvIncident.setOnItemClickListener(new ArchiveItemClickListener(this, 2));
    }

    @Override
    public void onDestroyView() {
        // The field is cleared only if it still holds this fragment's own listener. If a newer
        // fragment has already replaced it, clearing it here would drop that fragment's listener.
        if (refreshListener == ownRefreshListener) {
            refreshListener = null;
        }
        ownRefreshListener = null;
        super.onDestroyView();
    }

    @Override
    public final void onInit() {
        ((MenuActivity) activity).updateBottomBar(3);
        ((MenuActivity) activity).setHeaderTitle(R.string.titleActionBarIncident);
        // The refresh spinner cycles through green, red and blue.
        binding.swipeRefresh.setColorSchemeColors(Color.GREEN, Color.RED, Color.BLUE);
        // Creates the filter that onViewReady and loadIncidents read; both would throw
        // NullPointerException if this had not run.
        filter = new IncidentFilterDialog(((MenuActivity) activity));
        filter.employee = ((MenuActivity) activity).employee;
    }

    // load all incident
    public final void loadIncidents() {
        // Starts the spinner and hides both the empty-list text and the list. Nothing in this
        // method shows them again, so restoring them is left to the callback enqueued at the end.
        binding.swipeRefresh.setRefreshing(true);
        binding.tvEmptyList.setVisibility(View.INVISIBLE);
        binding.lvIncident.setVisibility(View.INVISIBLE);
        final StringBuilder queryValue = new StringBuilder();
        // The two Boolean flags are appended as they are, so an unset flag puts the text null into
        // the query. Branch and the two dates are omitted entirely when unset.
        Boolean judicial = filter.judicialValue;
        Boolean quicked = filter.quickValue;
        Branch selectedBranch = filter.selectedBranch;
        String branch = selectedBranch != null ? selectedBranch.getId() : null;
        Date start = filter.startDate;
        // Dates are sent in yyyy-MM-dd'T'HH:mm form, with minutes as the finest unit and no
        // seconds or zone.
        String startDate = start != null ? DateUtils.format("yyyy-MM-dd'T'HH:mm", start) : null;
        Date end = filter.endDate;
        String endDate = end != null ? DateUtils.format("yyyy-MM-dd'T'HH:mm", end) : null;
        // Asks for one page only: page 0, 100 rows, newest updatedDateTime first. Incidents beyond
        // the first 100 that match the filter are never requested. pageInfo is selected alongside
        // the content fields.
        queryValue.append("filterWithPaginateRecordIncidentAudits(").append("    criteria: {").append("      ")
                .append(branch != null ? "branch: \"" + branch + "\"" : "").append("            judicial:")
                .append(judicial).append("      quick:").append(quicked).append("      ")
                .append(startDate != null ? "startDate: \"" + startDate + "\"" : "").append("      ")
                .append(endDate != null ? "endDate: \"" + endDate + "\"" : "").append("    }").append("    pagination: {")
                .append("      page: 0").append("      rowsPerPage: ").append("100").append("      descending: true")
                .append("      sortBy: \"updatedDateTime\"").append("    }").append("  ) {").append("    pageInfo {")
                .append("      totalPages").append("      totalElements").append("      numberOfElements")
                .append("      pageNumber").append("      pageSize").append("    }").append("    content {")
                .append("      id").append("      explanation").append("      quick").append("      judicial")
                .append("      incidentTime").append("      employee {").append("        id").append("        firstName")
                .append("        lastName").append("      }").append("      branch {").append("        id")
                .append("        name").append("      }").append("      eventType {").append("        id")
                .append("        name").append("      }").append("    }").append("  }");
        // init audit API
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
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://api.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(executor);
        // Becomes 1 when platform.a is true. This adds va.f_2.a before the default adapter factory
        // and appends o_2.a to the converter factories; when it is 0, neither is added.
        int java8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(java8Types != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the API interface and its super interfaces must not be generic
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        // Breadth-first walk over AuditApi and its superinterfaces that throws at the first one
        // declaring type parameters.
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
        // Calls on api are dispatched through the v_2 invocation handler wrapping the retrofit
        // instance.
        final AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new v_2(retrofit));
        GraphQLQuery query = GraphQLQuery.build(queryValue.toString());
        Call<JsonElement> request = api.query(query);

        // The fragment is passed to MultiCallback together with the value 4. The request is
        // asynchronous, so loadIncidents returns while the spinner is still running.
        MultiCallback RequestCallback = new MultiCallback(this, 4);
        request.enqueue(RequestCallback);
    }

}
