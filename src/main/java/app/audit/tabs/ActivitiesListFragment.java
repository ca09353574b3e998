/*
 * Shows one section of audit activities in an expandable list and, on request, loads a single
 * audit over HTTP and opens the create-task screen for it. displayPage stores the page and refills
 * the shared activities list. If the view binding does not exist yet, applyColors later replays
 * the stored page. loadAudit builds an OkHttp client and an ApiClient on each run, proxies
 * AuditApi through ServiceInvocationHandler, enqueues a GraphQL query and handles the result in
 * the callback. Each error dialog it raises uses an ActivityClickListener, whose click calls
 * onBackPressed on the host activity.
 */
package app.audit.tabs;

import app.adapter.AuditExpandableAdapter2;
import app.api.AuditApi;
import app.audit.createtask.CreateTaskTabFragment;
import app.callbacks.BaseActivity;
import app.scanner.CallbackDispatcher;
import app.encoding.Base64Utils;
import app.host.BaseBindingFragment;
import retrofit2.Call;
import retrofit2.Callback;
import va.ApiClient;
import retrofit2.Response;
import app.http.ExecutorAdapterFactory;
import app.http.FutureAdapterFactory;
import app.http.OptionalConverter;
import app.http.ResponseAdapter;
import app.http.RuntimePlatform;
import va.ServiceInvocationHandler;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import app.mytask.ui.ChildClickListener;
import app.mytask.ui.GroupCollapseListener;
import app.mytask.ui.GroupExpandListener;
import app.network.AuthInterceptor;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.databinding.FragmentActivitiesListBinding;
import com.bravofen.audit.config.ServerUrls;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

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

public final class ActivitiesListFragment extends BaseBindingFragment<FragmentActivitiesListBinding> {

    /**
     * Last page given to displayPage, kept so applyColors can show it once the binding exists.
     */
    public AuditWithGroupPageable auditPage;
    public ActivitiesTabFragment.PageListener pageListener;
    /**
     * Raw list handed to each new AuditExpandableAdapter2; it is cleared and refilled in place
     * rather than replaced.
     */
    public final ArrayList activities = new ArrayList<>();
    /**
     * Section number from the constructor. A value of 0 leaves out the expand, collapse and
     * child-click listeners, and the value is also passed to the adapter and to the create-task
     * screen as its section number.
     */
    public final int listType;
    /**
     * Tab fragment passed to every AuditExpandableAdapter2 this fragment creates.
     */
    public final ActivitiesTabFragment adapterFactory;

    public ActivitiesListFragment(int sectionNumber, ActivitiesTabFragment adapter) {
        adapterFactory = adapter;
        listType = sectionNumber;
    }

    @Override
    public void setupListeners() {
        // The refresh listener is installed for every section, while the group and child listeners
        // are installed only when listType is not 0.
        binding.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 20));
        if (listType != 0) {
            binding.elvTaskList.setOnGroupExpandListener(new GroupExpandListener(this, 2));
            binding.elvTaskList.setOnGroupCollapseListener(new GroupCollapseListener(this, 2));
            binding.elvTaskList.setOnChildClickListener(new ChildClickListener(this, 4));
        }
    }

    @Override
    public void applyColors() {
        // colors of the swipe-to-refresh spinner
        binding.swipeRefresh.setColorSchemeColors(
                Color.GREEN, Color.RED, Color.BLUE);

        // show a page that was set before the view existed
        if (auditPage != null) this.displayPage(auditPage);
    }

    /**
     * Runs asynchronously: it shows the loading indicator and returns before the response arrives.
     * It casts the host to MenuActivity, so any other host throws ClassCastException. The callback
     * hides the indicator and then either opens CreateTaskTabFragment or shows a dialog.
     */
    public void loadAudit(String documentId) {

        ((MenuActivity) activity).showDefaultLoading();

        // The document id goes through Base64Utils.encode, and that result is what
        // GraphQLQuery.build receives.
        String auditId = Base64Utils.encode(documentId);
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        build.addInterceptor(interceptor);

        // Connect, read and write timeouts are each 60 seconds, so a stalled connection or
        // transfer ends in onFailure instead of waiting forever.
        TimeUnit unit = TimeUnit.SECONDS;
        build.connectTimeout(60, unit);
        build.readTimeout(60, unit);
        build.writeTimeout(60, unit);
        // A fresh client is built on every call to loadAudit; nothing here keeps or shares it.
        OkHttpClient client = new OkHttpClient(build);

        RuntimePlatform platform = RuntimePlatform.current;
        ArrayList converterFactories = new ArrayList();

        ArrayList adapterFactories = new ArrayList();

        // HttpUrl.get throws IllegalArgumentException if the configured string is not a valid http
        // or https URL. The next check throws with the "must end in /" message when matchesFromEnd
        // returns false for the path segments.
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
        if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments()))
            throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ",
                    baseUrl));

        Executor executor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);

        // With extendedSupport the call adapter list gets FutureAdapterFactory followed by the
        // executor-backed default; otherwise it gets only the default. This order is the order
        // ApiClient receives.
        ArrayList callAdapterFactories = new ArrayList(adapterFactories);
        ExecutorAdapterFactory defaultFactory = new ExecutorAdapterFactory(executor);
        int extended = platform.extendedSupport ? 1 : 0;
        callAdapterFactories.addAll(extended != 0
                ? Arrays.asList(new ResponseAdapter.Factory[]{FutureAdapterFactory.INSTANCE, defaultFactory})
                : Collections.singletonList(defaultFactory));

        ArrayList converters = new ArrayList(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1,
                extended));

        app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);

        // OptionalConverter is appended last, and only when the platform reports extendedSupport.
        converters.addAll(extended != 0
                ? Collections.singletonList(OptionalConverter.INSTANCE)
                : Collections.emptyList());
        // Both lists are wrapped unmodifiable, so ApiClient cannot add or remove entries through
        // them.
        ApiClient apiClient = new ApiClient(client, baseUrl,
                Collections.unmodifiableList(converters),
                Collections.unmodifiableList(callAdapterFactories),
                executor);

        if (!AuditApi.class.isInterface())
            throw new IllegalArgumentException("API declarations must be interfaces.");

        // Checks AuditApi and every interface reached through getInterfaces. Each class taken from
        // the queue is rejected with IllegalArgumentException if it declares type parameters;
        // otherwise its super-interfaces are queued.
        ArrayDeque queue = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);

        while (!queue.isEmpty()) {
            Class type = (Class) queue.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder();
                message.append("Type parameters are unsupported on ");
                message.append(type.getName());
                if (type != AuditApi.class)
                    app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                throw new IllegalArgumentException(message.toString());
            } else {
                Collections.addAll(queue, type.getInterfaces());
            }
        }

        // Every method call on the proxy is routed to ServiceInvocationHandler with apiClient, so
        // api.query returns whatever Call that handler builds.
        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class},
                new ServiceInvocationHandler(apiClient));

        GraphQLQuery graphQLQuery = GraphQLQuery.build(auditId);

        Call query = api.query(graphQLQuery);

        // Retrofit calls onFailure for transport errors or exceptions while running the call, and
        // onResponse for any HTTP reply, including error statuses.
        query.enqueue(new Callback<JsonElement>() {

            @Override
            public final void onFailure(Call<JsonElement> call, Throwable error) {
                ((MenuActivity) activity).hideLoading();
                DialogHelper.showMessage(activity, error.getMessage());
            }

            @Override
            public final void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                ((MenuActivity) activity).hideLoading();
                // Only status 200 counts as success; 201 or 204, for example, also get the
                // request-failed dialog with the code in its text.
                int responseCode = response.raw().code();

                // report a failed request when the responseCode
                // isn't 200
                if (responseCode != 200) {
                    DialogHelper.showMessageWithAction(activity,
                            getString(R.string.label_request_failed, responseCode),
                            new ActivityClickListener(ActivitiesListFragment.this, 3));

                } else {
                    Object responseBody = response.body();
                    try {
                        if (responseBody == null) {
                            // the response carried no data
                            DialogHelper.showMessageWithAction(activity, getString(R.string.error_loading_resource),
                                    new ActivityClickListener(ActivitiesListFragment.this, 1));
                        } else {
                            ((JsonElement) responseBody).getAsJsonObject();
                            // If the body is not a JSON object, or has no data member, this line
                            // throws and the catch below shows the exception message. A missing or
                            // JSON-null audit gives the invalid-resource dialog instead.
                            JsonElement auditJson = ((JsonElement) responseBody).getAsJsonObject().getAsJsonObject("data").get("audit");
                            JsonObject auditElement = auditJson == null || auditJson.isJsonNull() ? null : auditJson.getAsJsonObject();
                            if (auditElement != null) {

                                // If mapping the audit object to AuditData throws, the catch block
                                // shows the message as well.
                                AuditData tempAuditData = JsonUtils.fromJsonElement(auditElement, AuditData.class);

                                // open the create-task screen for the loaded audit
                                BaseActivity act = ((MenuActivity) activity);
                                AuditType type = AuditType.Audit;
                                CreateTaskTabFragment fragment = new CreateTaskTabFragment();
                                Bundle args = new Bundle();
                                args.putSerializable(CreateTaskTabFragment.ARG_TASK_TYPE, type);
                                // The new screen gets task type Audit and this list's section
                                // number as Bundle arguments, while the AuditData is set on its
                                // field rather than in the Bundle.
                                args.putInt(CreateTaskTabFragment.ARG_SECTION_NUMBER, listType);
                                fragment.setArguments(args);
                                fragment.auditData = tempAuditData;
                                act.replaceFragmentWithBackStack(fragment);

                                ((MenuActivity) activity).hideLoading();
                            } else {
                                DialogHelper.showMessageWithAction(activity, getString(R.string.error_invalid_resource),
                                        new ActivityClickListener(ActivitiesListFragment.this, 0));
                            }
                        }

                    } catch (Exception e) {
                        // show an error message
                        DialogHelper.showMessageWithAction(activity, e.getMessage(),
                                new ActivityClickListener(ActivitiesListFragment.this, 2));
                    }
                }
            }
        });
    }

    /**
     * Can be called before the view exists; with binding null it only stores the page and refills
     * activities, and applyColors renders it later. A null page leaves the list empty and shows
     * the empty text. Any other page builds a new adapter over the refilled list on each call.
     */
    public void displayPage(AuditWithGroupPageable page) {
        // save the auditPage in case
        // it's not yet in view
        auditPage = page;

        // clear the activities data on the fragment
        activities.clear();

        if (auditPage == null) {
            if (binding != null) {
                //show empty text view
                binding.swipeRefresh.setRefreshing(false);
                // INVISIBLE rather than GONE keeps the list's layout space while the empty text
                // shows.
                binding.tvEmptyList.setVisibility(View.VISIBLE);
                binding.elvTaskList.setVisibility(View.INVISIBLE);
            }
            return;
        }

        // fill the list from the page
        activities.addAll(auditPage.getContent());

        if (binding != null) {
            // create a new taskAdapter with the activities array
            AuditExpandableAdapter2 adapter = new AuditExpandableAdapter2(adapterFactory, activities, listType);

            // set the taskAdapter on the list view
            binding.elvTaskList.setAdapter(adapter);
            binding.swipeRefresh.setRefreshing(false);
            // An empty page shows tvEmptyList and hides the list; a page with 3 items hides the
            // text and shows the list.
            binding.tvEmptyList.setVisibility(activities.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            binding.elvTaskList.setVisibility(activities.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
