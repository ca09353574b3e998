/*
 * Handles the two buttons of the comments screen: action 0 validates and submits the typed
 * comment, and any other action reloads comments through the fragment. Submission takes one of two
 * paths chosen by TaskDetailFragment.firstLoad. When it is set, the comment is added to the
 * fragment's shared static list, the audit's sequence is bumped, and the audit is passed to
 * AuditFirestoreWriter.saveAudit and to an offline submit task. Otherwise a Retrofit service is
 * built and the comment is posted, with CommentApiCallback finishing the work. Both paths read
 * TaskDetailFragment.auditData and AppConfig.instance.employee, so these must be set before a
 * click.
 */
package mytask.comments;

import android.view.View;

import app.api.AuditApi;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.firestore.AuditFirestoreWriter;
import app.callbacks.CallbackDispatcher;
import app.firebase.AppServices;
import app.network.AuthInterceptor;
import app.queries.PermissionUtils;
import app.common.DateUtils;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.TextHelper;

import audit.task.AuditOfflineSubmitTask;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.firestore.AuditCommentFbDTO;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.EmployeeFbDTO;
import com.bravofen.audit.data.req.audit.AuditCommentDTO;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.audit.AuditComment;
import com.bravofen.audit.databinding.FragmentMyTaskCommentsBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import com.google.gson.Gson;

import va.CallAdapter;
import va.CompletableFutureCallAdapterFactory;
import va.DefaultCallAdapterFactory;
import va.OptionalConverterFactory;
import va.Platform;
import va.Retrofit;
import va.v_2;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * 0 submits a new comment; the fragment passes 1 for the refresh button, which, like every
     * non-zero value, falls to the default branch.
     */
    public final int action;
    public final MyTaskCommentsFragment fragment;

    public CommentClickListener(MyTaskCommentsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        var fragment = this.fragment;
        switch (action) {
            case 0: {
                // Nothing happens when AppUtils.isClickAllowed() returns false: a rejected tap
                // neither submits nor shows a dialog.
                if (AppUtils.isClickAllowed()) {
                    // Submission needs the add right from the activity's authorizations.getAstc();
                    // without it a warning is shown and the typed text stays in the field.
                    if (Authorizations.isAdd(
                            ((MyTaskCommentActivity) fragment.activity).authorizations.getAstc()
                    )) {
                        var text = ((FragmentMyTaskCommentsBinding) fragment.binding)
                                .etNewComment.getText().toString();
                        // If PermissionUtils.validateText rejects the text, the method stops and
                        // the field keeps its text; once it passes, the field is cleared after
                        // either branch below, so blank input is cleared too.
                        if (PermissionUtils.validateText(fragment.activity, text)) {
                            // Blank text shows the fill-all-fields warning instead of sending
                            // anything.
                            if (TextHelper.isNotBlank(text)) {
                                // The request carries the signed-in employee id, the text and the
                                // current audit id; a sequence is set on it only on the firstLoad
                                // path.
                                var requestBody = new AuditCommentDTO();
                                requestBody.setEmployee(AppConfig.instance.employee.getId());
                                requestBody.setText(text);
                                requestBody.setAudit(TaskDetailFragment.auditData.getId());
                                // While firstLoad is set, the comment is kept locally and handed
                                // to the offline task instead of being posted, and the fragment
                                // hides its refresh button.
                                if (TaskDetailFragment.firstLoad) {
                                    // The local copy gets a random UUID string and the current
                                    // time, because it has no server-assigned values yet.
                                    var comment = new AuditComment();
                                    comment.setText(text);
                                    comment.setId(UUID.randomUUID().toString());
                                    comment.setCreatedDateTime(new Date());
                                    comment.setEmployee(AppConfig.instance.employee);
                                    // Adding to the shared static list and sorting puts the
                                    // comment where AuditComment's ordering places it; the adapter
                                    // was built over this same list, so notifying it redraws the
                                    // view.
                                    MyTaskCommentsFragment.comments.add(comment);
                                    Collections.sort(MyTaskCommentsFragment.comments);
                                    var commentEndlessListView
                                            = ((FragmentMyTaskCommentsBinding) fragment.binding).lvComment;
                                    commentEndlessListView.removeHeaderView(null);
                                    commentEndlessListView.adapter.notifyDataSetChanged();
                                    // The audit sequence is bumped before it is read back, e.g. 4
                                    // becomes 5, and both the request and the Firestore record
                                    // then carry 5.
                                    TaskDetailFragment.auditData.setSequence(
                                            TaskDetailFragment.auditData.getSequence() + 1
                                    );
                                    requestBody.setSequence(TaskDetailFragment.auditData.getSequence());
                                    var firestoreWriter = AppServices.instance.reporter;
                                    var sequence = TaskDetailFragment.auditData.getSequence();
                                    var commentFbDTOS = new ArrayList<AuditCommentFbDTO>();
                                    // Each comment of auditData is copied into a flat DTO whose
                                    // employee is reduced to id, first name and last name; every
                                    // comment needs a non-null employee here.
                                    for (var c : TaskDetailFragment.auditData.getComments()) {
                                        var dto = new AuditCommentFbDTO();
                                        // Dates become text with literal T and Z characters from
                                        // the pattern.
                                        dto.setCreatedDateTime(DateUtils.formatDate(
                                                "yyyy-MM-dd'T'HH:mm:ss'Z'", c.getCreatedDateTime()
                                        ));
                                        dto.setId(c.getId());
                                        dto.setText(c.getText());
                                        var dtoEmployee = new EmployeeFbDTO();
                                        dtoEmployee.setId(c.getEmployee().getId());
                                        dtoEmployee.setFirstName(c.getEmployee().getFirstName());
                                        dtoEmployee.setLastName(c.getEmployee().getLastName());
                                        dto.setEmployee(dtoEmployee);
                                        commentFbDTOS.add(dto);
                                    }
                                    // The audit record holds only the audit id, the new sequence
                                    // and the comment list built above.
                                    var auditFbDTO = new AuditFbDTO();
                                    auditFbDTO.setId(requestBody.getAudit());
                                    auditFbDTO.setSequence(sequence);
                                    auditFbDTO.setComments(commentFbDTOS);
                                    var auditWriter = AppServices.instance.reporter;
                                    AuditFirestoreWriter.saveAudit(auditFbDTO);
                                    // The offline task receives the Comment state, the same
                                    // sequence and the request body; no loading indicator is shown
                                    // on this path, so nothing has to hide one.
                                    new AuditOfflineSubmitTask().execute(
                                            AuditOfflineState.Comment, sequence, requestBody, Boolean.TRUE
                                    );
                                } else {
                                    // CommentApiCallback hides this indicator on both success and
                                    // failure.
                                    fragment.activity.showDefaultLoading();
                                    // Builds the HTTP client, the API client and the service proxy
                                    var clientBuilder = new OkHttpClient.Builder();
                                    var authInterceptor = new AuthInterceptor();
                                    clientBuilder.addInterceptor(authInterceptor);
                                    var unit = TimeUnit.SECONDS;
                                    // All three timeouts are 60 seconds, so a stalled connect,
                                    // read or write waits up to a minute before onFailure runs.
                                    clientBuilder.connectTimeout(60, unit);
                                    clientBuilder.readTimeout(60, unit);
                                    clientBuilder.writeTimeout(60, unit);
                                    var client = new OkHttpClient(clientBuilder);
                                    var platform = Platform.c;
                                    ArrayList converterFactories = new ArrayList<>();
                                    ArrayList callAdapterFactories = new ArrayList<>();
                                    var baseUrl = HttpUrl.get(ServerUrls.url("https://audit-api.example/"));
                                    // The base URL is checked before any factory is built; if the
                                    // check fails, an IllegalArgumentException saying the URL must
                                    // end in / is thrown out of onClick.
                                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                                        throw new IllegalArgumentException(
                                                CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                                    }
                                    // The Gson instance and converterFactories go into
                                    // createExecutor, and the resulting executor is shared by the
                                    // default call adapter and the Retrofit instance.
                                    Executor callbackExecutor = CallbackDispatcher.createExecutor(
                                            new Gson(), converterFactories, platform);
                                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                                    var defaultFactory = new DefaultCallAdapterFactory(callbackExecutor);
                                    int hasJava8Types = platform.a ? 1 : 0;
                                    // When hasJava8Types is 1,
                                    // CompletableFutureCallAdapterFactory.a is listed ahead of the
                                    // default factory; when it is 0, the default factory is the
                                    // only entry.
                                    adapterFactories.addAll(hasJava8Types != 0
                                            ? Arrays.asList(new CallAdapter.Factory[]{
                                                    CompletableFutureCallAdapterFactory.a, defaultFactory})
                                            : Collections.singletonList(defaultFactory));
                                    ArrayList converters = new ArrayList<>(
                                            CallbackDispatcher.sizePlusOffsets(converterFactories, 1, hasJava8Types));
                                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                                    // OptionalConverterFactory.a is appended last, and only when
                                    // hasJava8Types is 1.
                                    converters.addAll(hasJava8Types != 0
                                            ? Collections.singletonList(OptionalConverterFactory.a)
                                            : Collections.emptyList());
                                    // Both factory lists are wrapped as unmodifiable, so nothing
                                    // can add factories once the Retrofit instance exists.
                                    var retrofit = new Retrofit(client, baseUrl,
                                            Collections.unmodifiableList(converters),
                                            Collections.unmodifiableList(adapterFactories), callbackExecutor);
                                    // AuditApi has to be an interface because
                                    // java.lang.reflect.Proxy can only implement interfaces.
                                    if (!AuditApi.class.isInterface()) {
                                        throw new IllegalArgumentException("API declarations must be interfaces.");
                                    }
                                    // Breadth-first walk over AuditApi and every interface it
                                    // extends: a generic type anywhere in that tree throws, naming
                                    // that type and, when it is a parent, adding AuditApi to the
                                    // message.
                                    ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                                    while (!deque.isEmpty()) {
                                        Class candidate = (Class) deque.removeFirst();
                                        if (candidate.getTypeParameters().length != 0) {
                                            StringBuilder message = new StringBuilder(
                                                    "Type parameters are unsupported on ");
                                            message.append(candidate.getName());
                                            if (candidate != AuditApi.class) {
                                                CallbackDispatcher.appendClassName(message, " which is an interface of ",
                                                        AuditApi.class);
                                            }
                                            throw new IllegalArgumentException(message.toString());
                                        }
                                        Collections.addAll(deque, candidate.getInterfaces());
                                    }
                                    // Each AuditApi method called on this proxy is dispatched to
                                    // the handler built from retrofit.
                                    var service = (AuditApi) Proxy.newProxyInstance(
                                            AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                                            new v_2(retrofit));
                                    var call = service.createAuditComment(requestBody);
                                    // The call is only enqueued, so onClick returns at once; the
                                    // outcome arrives in CommentApiCallback, which may reload the
                                    // list.
                                    call.enqueue(new CommentApiCallback(fragment));
                                }
                            } else {
                                DialogHelper.showWarningDialog(fragment.activity, R.string.common_fill_all_fields);
                            }
                            ((FragmentMyTaskCommentsBinding) fragment.binding).etNewComment.setText("");
                        }
                    } else {
                        DialogHelper.showWarningDialog(fragment.activity, R.string.warning_auth_create);
                    }
                }
                break;
            }
            // Any non-zero action reloads comments, still subject to isClickAllowed.
            default:
                if (AppUtils.isClickAllowed()) {
                    fragment.fetchComments();
                }
                break;
        }
    }
}
