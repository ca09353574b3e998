/*
 * Shows and reloads the comments of the audit held in TaskDetailFragment.auditData. initCallbacks
 * binds a list adapter to the static comments list and wires the add and refresh buttons to
 * CommentClickListener. onDataReady then shows the input only when canAddComment allows it.
 * fetchComments builds a Retrofit service, sends a GraphQL query for the audit's comments and, on
 * success, refills the static list in place and notifies the adapter, so the view updates without
 * a new adapter. Failed loads show a dialog whose button leaves the screen through
 * BackPressListener.
 */
package mytask.comments;

import android.view.View;

import app.adapter.CommentAdapter;
import app.api.AuditApi;
import app.audit.callbacks.TaskDetailFragment;
import app.callbacks.CallbackDispatcher;
import app.host.BaseBindingFragment;
import app.mytask.ui.CalendarCellFilter;
import app.network.AuthInterceptor;
import app.util.DialogHelper;
import app.util.JsonUtils;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditComment;
import com.bravofen.audit.databinding.FragmentMyTaskCommentsBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import retrofit2.Call;
import va.CallAdapter;
import retrofit2.Callback;
import va.CompletableFutureCallAdapterFactory;
import va.DefaultCallAdapterFactory;
import va.OptionalConverterFactory;
import va.Platform;
import retrofit2.Response;
import va.Retrofit;
import va.v_2;

public class MyTaskCommentsFragment extends BaseBindingFragment<FragmentMyTaskCommentsBinding> {
    /**
     * Used as the prefix of CommentApiCallback's null-body message.
     */
    public final String className = MyTaskCommentsFragment.class.getName();
    /**
     * Static, so the list outlives any one fragment and is shared with CommentClickListener, which
     * adds local comments to it; the adapter holds this same instance, so callers must change it
     * in place rather than reassign it.
     */
    public static List<AuditComment> comments = new ArrayList<>();

    @Override
    public final void initCallbacks() {
        // Sorting needs AuditComment to be Comparable; its compareTo fixes the display order.
        Collections.sort(comments);
        var commentAdapter = new CommentAdapter(activity, comments);
        binding.lvComment.setCommentEndlessListViewListener(new CalendarCellFilter(this, 7));
        binding.lvComment.setAdapter(commentAdapter);
        // Action 0 submits and action 1 refreshes; see CommentClickListener.
        binding.tvAddComment.setOnClickListener(new CommentClickListener(this, 0));
        binding.tvTaskCommentRefresh.setOnClickListener(new CommentClickListener(this, 1));
        // While firstLoad is set, new comments are handled locally by CommentClickListener and the
        // server refresh button is hidden.
        binding.tvTaskCommentRefresh.setVisibility(TaskDetailFragment.firstLoad ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onDataReady() {
        ((MyTaskCommentActivity) activity).hideLoading();
        // The input field and its add button both follow canAddComment, so a user without the add
        // right, or one viewing a closed audit, sees neither.
        binding.etNewComment.setVisibility(canAddComment() ? View.VISIBLE : View.GONE);
        binding.tvAddComment.setVisibility(canAddComment() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the HTTP client and service on every call; loading is shown first, and both
     * callback outcomes hide it before anything else.
     */
    public final void fetchComments() {
        ((MyTaskCommentActivity) activity).showDefaultLoading();

        // Builds the HTTP client, the API client and the service proxy
        var clientBuilder = new OkHttpClient.Builder();
        var authInterceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(authInterceptor);
        var unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        var client = new OkHttpClient(clientBuilder);
        var platform = Platform.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // Same base-URL check and factory setup as the submit path in CommentClickListener.
        var baseUrl = HttpUrl.get(ServerUrls.url("https://audit-api.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        var defaultFactory = new DefaultCallAdapterFactory(callbackExecutor);
        int hasJava8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(hasJava8Types != 0
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, defaultFactory})
                : Collections.singletonList(defaultFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, hasJava8Types));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(hasJava8Types != 0
                ? Collections.singletonList(OptionalConverterFactory.a)
                : Collections.emptyList());
        var retrofit = new Retrofit(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Rejects generic types anywhere in AuditApi's interface tree before the proxy is made.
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
        var service = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new v_2(retrofit));
        // The audit id is pasted between quotes into the query text, e.g. id abc yields audit(id:
        // "abc"), selecting each comment's id, text, creation time and employee name fields.
        var q = GraphQLQuery.build(
                "audit(id: \"" + TaskDetailFragment.auditData.getId() + "\") {" + "    "
                        + "comments{"
                        + "      id"
                        + "      text"
                        + "      createdDateTime"
                        + "      employee{"
                        + "        id"
                        + "        firstName"
                        + "        lastName"
                        + "      }"
                        + "    }"
                        + "  }");
        // The call is enqueued, so fetchComments returns at once and the callback runs later.
        var call = service.query(q);
        var callback = new Callback<JsonElement>() {
            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
                ((MyTaskCommentActivity) activity).hideLoading();
                DialogHelper.showMessage(activity, throwable.getMessage());
            }

            @Override
            public void onResponse(
                    Call<JsonElement> call,
                    Response<JsonElement> response
            ) {
                ((MyTaskCommentActivity) activity).hideLoading();
                var body = response.body();
                Objects.toString(body);
                var code = response.raw().code();
                // Only 200 is parsed; any other status, e.g. 404, shows error_undefined_api with
                // the code and leaves the screen when confirmed.
                if (code == 200) {
                    try {
                        // A 200 with a null body shows a message whose button goes back.
                        if (body != null) {
                            body.getAsJsonObject();
                            body.getAsJsonObject().toString();
                            // The reply must hold data.audit.comments as objects and an array; a
                            // missing data or audit member, or a member of the wrong JSON type,
                            // throws, and the catch below turns that into a dialog.
                            var loaded = JsonUtils.fromJsonElementList(
                                    body.getAsJsonObject()
                                            .getAsJsonObject("data")
                                            .getAsJsonObject("audit")
                                            .getAsJsonArray("comments"),
                                    AuditComment.class
                            );
                            // Clearing and refilling keeps the same list object that the adapter
                            // and CommentClickListener use; sorting restores display order before
                            // the adapter is notified.
                            comments.clear();
                            comments.addAll(loaded);
                            Collections.sort(comments);
                            var commentEndlessListView = binding.lvComment;
                            commentEndlessListView.removeHeaderView(null);
                            commentEndlessListView.adapter.notifyDataSetChanged();
                        } else {
                            DialogHelper.showMessageWithAction(
                                    activity,
                                    "Response body is null.",
                                    new BackPressListener(MyTaskCommentsFragment.this, 0)
                            );
                        }
                    } catch (Exception e) {
                        // Any exception thrown while parsing shows its message and leaves the
                        // screen when confirmed.
                        DialogHelper.showMessageWithAction(
                                activity, e.getMessage(),
                                new BackPressListener(MyTaskCommentsFragment.this, 1)
                        );
                    }
                } else {
                    DialogHelper.showMessageWithAction(
                            activity,
                            getFormattedString(R.string.error_undefined_api, code),
                            new BackPressListener(MyTaskCommentsFragment.this, 2)
                    );
                }
            }
        };
        call.enqueue(callback);
    }

    /**
     * True only when the activity's getAstc() grants the add right and the audit's last state is
     * not Fail, Done or Cancel; for example, a Done audit returns false even for a user with the
     * right.
     */
    public final boolean canAddComment() {
        if (Authorizations.isAdd(
                MyTaskCommentActivity
                        .class
                        .cast(activity)
                        .authorizations
                        .getAstc()
        )) {
            switch (TaskDetailFragment.auditData.getLastState()) {
                case Fail:
                case Done:
                case Cancel:
                    return false;
                default:
                    return true;
            }
        }
        return false;
    }
}
