/*
 * Loads one incident record by its id and fills the detail screen with it. onInit reads the id
 * from the fragment arguments and sets the bottom bar and header title. onViewReady shows a
 * loading indicator, builds an HTTP client and an AuditApi proxy, and enqueues a GraphQL query
 * that embeds the id. The asynchronous callback hides the indicator, checks the HTTP status,
 * unwraps data.recordIncidentAudit into a RecordIncident and passes it to showIncident, which
 * writes each field into the view binding. incidentId must be set before onViewReady runs, because
 * the query text is built from it.
 */
package app.incident;

import app.api.AuditApi;
import app.adapter.AttachmentAdapter;
import app.common.DateUtils;
import app.common.ListUtils;
import app.host.BaseBindingFragment;
import app.network.AuthInterceptor;
import app.callbacks.CallbackDispatcher;
import text.StringUtils;
import app.util.DialogHelper;
import app.util.JsonUtils;

import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.incident.RecordIncident;
import com.bravofen.audit.databinding.FragmentIncidentDetailBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.Util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

@SuppressWarnings("ConstantConditions")
public class IncidentDetailFragment extends BaseBindingFragment<FragmentIncidentDetailBinding> {

    /**
     * Argument key made from this class's fully qualified name plus a suffix, so it is specific to
     * this fragment; onInit reads the incident id stored under it.
     */
    public static final String EXTRA_INCIDENT_ID = IncidentDetailFragment.class.getName() + "_EXTRA_INCIDENT_ID";

    /**
     * Stays null when the fragment has no arguments; concatenating a null id into the query embeds
     * the literal text null.
     */
    public String incidentId;

    /**
     * Builds the whole request pipeline on every call, then fires one asynchronous query; nothing
     * is cached between calls.
     */
    @Override
    public final void onViewReady() {
        ((MenuActivity) activity).showDefaultLoading();
        // init audit API
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        builder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write timeouts are each 60 seconds, so a stalled server keeps the
        // loading indicator up for at least that long.
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(builder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // HttpUrl.get throws IllegalArgumentException if the string returned by ServerUrls.url is
        // not a valid http or https URL.
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://api.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(executor);
        // Becomes 1 when platform.a is true and 0 otherwise; it decides which extra factories are
        // added on the next lines.
        int java8Types = platform.a ? 1 : 0;
        // adapterFactories starts as a copy of the empty callAdapterFactories. It therefore ends
        // with two entries (va.f_2.a, then the default) when java8Types is 1, or only the default
        // when it is 0.
        adapterFactories.addAll(java8Types != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
        // o_2.a is appended after the factories copied on the line above only when java8Types is
        // 1.
        allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor);
        // Proxy.newProxyInstance below accepts only interfaces, so a class here fails early with
        // this message.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the API interface and its super interfaces must not be generic
        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        // Breadth-first walk over AuditApi and its superinterfaces. Each interface's parents are
        // queued after it is checked, and the walk stops at the first one that declares type
        // parameters.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                // The suffix names AuditApi only when the generic type is one of its
                // superinterfaces, so the message shows which declaration pulled it in.
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every method call on api is dispatched to the v_2 invocation handler built around the
        // retrofit instance.
        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));
        // The id is placed inside quotes in the query text. The selection asks for the scalar
        // fields, the nested employee, branch and event type, and the attachment details that
        // showIncident reads.
        String queryValue = "recordIncidentAudit(id: \"" + incidentId + "\") {" +
                "    id" +
                "    explanation" +
                "    quick" +
                "    judicial" +
                "    latitude" +
                "    longitude" +
                "    incidentTime" +
                "    employee {" +
                "      id" +
                "      firstName" +
                "      lastName" +
                "    }" +
                "    branch {" +
                "      id" +
                "      name" +
                "    }" +
                "    eventType {" +
                "      id" +
                "      name" +
                "    }" +
                "    incidentAuditDetail{" +
                "      id" +
                "      content" +
                "      thumbnail" +
                "      incidentContentType" +
                "    }" +
                "  }";
        GraphQLQuery query = GraphQLQuery.build(queryValue);
        // create request
        Call<JsonElement> request = api.query(query);
        // enqueue returns at once. Exactly one of the two callbacks below runs later, and both
        // hide the loading indicator shown at the start of onViewReady.
        request.enqueue(new Callback<JsonElement>() {
            @Override
            public final void onFailure(Call<JsonElement> call, Throwable throwable) {
                throwable.getMessage();
                ((MenuActivity) activity).hideLoading();
            }
            @Override
            public final void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                ((MenuActivity) activity).hideLoading();
                JsonElement body = response.body();
                Objects.toString(body);
                Response rawResponse = response.raw();
                int code = rawResponse.code();
                // Needs both status 200 and rawResponse.isSuccessful(). A response failing either test, for
                // example 204, goes to the warning branch.
                if (code == HttpURLConnection.HTTP_OK && rawResponse.isSuccessful()) {
                    // A 200 response with no body shows nothing, and the loading indicator has
                    // already been hidden.
                    if (body != null) {
                        // Any exception is caught here, including one thrown inside showIncident.
                        // Examples are a body that is not a JSON object, a missing data or
                        // recordIncidentAudit member (getAsJsonObject then returns null and the
                        // next call throws), or a missing nested employee. The exception's message
                        // is shown in a dialog.
                        try {
                            body.getAsJsonObject();
                            // receiving data
                            RecordIncident incident = JsonUtils.fromJsonElement(
                                    body.getAsJsonObject().getAsJsonObject("data").getAsJsonObject("recordIncidentAudit"), RecordIncident.class);
                            showIncident(IncidentDetailFragment.this, incident);
                        } catch (Exception exception) {
                            DialogHelper.showMessage(activity, exception.getMessage());
                        }
                    }
                } else {
                    // A 401 gets a fixed warning dialog. Any other non-success code is formatted
                    // into msgRequestError; for example, a 500 shows that message with 500 filled
                    // in.
                    if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        DialogHelper.showWarningDialog(activity, R.string.msgUnauthorized);
                    } else {
                        DialogHelper.showWarningMessage(activity, activity.getString(R.string.msgRequestError, code));
                    }
                }
            }
        });

    }

    // init UI
    @Override
    public final void onInit() {
        // When no arguments were supplied, incidentId keeps its current value.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.incidentId = arguments.getString(EXTRA_INCIDENT_ID);
        }
        ((MenuActivity) activity).updateBottomBar(11);
        ((MenuActivity) activity).setHeaderTitle(R.string.titleActionBarIncidentDetail);
    }

    // view incident
    public static void showIncident(IncidentDetailFragment fragment, RecordIncident recordIncident) {
        String employee = recordIncident.getEmployee().getFirstName() + " " + recordIncident.getEmployee().getLastName();
        fragment.binding.tvReporting.setText(employee);
        fragment.binding.tvIncidentType.setText(recordIncident.getEventType().getName());
        fragment.binding.tvBranch.setText(recordIncident.getBranch().getName());
        // The pattern gives day.month.year, a dash, then hours and minutes on a 24-hour clock.
        String date = DateUtils.format("dd.MM.yyyy - HH:mm", recordIncident.getIncidentTime());
        fragment.binding.tvTime.setText(date);
        fragment.binding.tvDescription.setText(recordIncident.getExplanation());
        fragment.binding.swQuickNotification.setChecked(recordIncident.isQuick());
        fragment.binding.swJudicial.setChecked(recordIncident.isJudicial());
        // The attachment list and its title are shown together only when the detail list is
        // non-empty; otherwise both are set to GONE so that no empty section takes up space.
        if (ListUtils.isNotEmpty(recordIncident.getIncidentAuditDetail())) {
            AttachmentAdapter adapter = new AttachmentAdapter(fragment.activity, recordIncident.getIncidentAuditDetail());
            // Called with HORIZONTAL orientation and the documents RecyclerView before the adapter
            // is attached.
            StringUtils.applyLayout(LinearLayoutManager.HORIZONTAL, fragment.binding.rvDocuments);
            fragment.binding.rvDocuments.setAdapter(adapter);
            fragment.binding.rvDocuments.setVisibility(View.VISIBLE);
            fragment.binding.tvTitleDocument.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.rvDocuments.setVisibility(View.GONE);
            fragment.binding.tvTitleDocument.setVisibility(View.GONE);
        }
    }
}
